/*
 * Robolectric tests drive the consignor's shipping form on the home pager and check what the
 * server records afterwards. Small helpers look up ids inside the form page, answer pickers and
 * dialogs, and fill each field the way a user would. fillForm chains them in a fixed order, and
 * places() seeds the server-side places and goods that the helpers expect to find. The tests cover
 * an ordinary order, a directed order to a favourite carrier, the form's validation messages, and
 * the gates for unverified and information-department accounts.
 */
package com.quatetra.thinktanklogistics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MapIntent;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PlaceListActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SelectCarrierActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VerifyEnterpriseActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FahuoFragmentTest extends ConsignorTestBase {
    /**
     * The home activity's pager. A successful publish moves it from the form page to page 2.
     */
    ViewPager pager() {
        return home.findViewById(R.id.page_content);
    }

    /**
     * Every id-based helper below searches only inside this page, so an id that sits outside the
     * form is not found through them.
     */
    View form() {
        return page(1);
    }

    void click(int id) {
        click(form(), id);
    }

    void type(int id, String text) {
        ((EditText) form().findViewById(id)).setText(text);
    }

    String text(int id) {
        return text(form(), id);
    }

    /** Picks row i of the picker shown over the screen (none for a time picker) and confirms. */
    void pick(int i) {
        // Pickers are attached to the window content rather than to the form, so the search starts
        // from the activity's content view.
        View content = home.findViewById(android.R.id.content);
        // A list picker is recognised by its "options1" tag and a time picker by its "year" tag.
        // The wait ends as soon as either appears.
        waitFor(() -> content.findViewWithTag("options1") != null || content.findViewWithTag("year") != null);
        ListView list = content.findViewWithTag("options1");
        // A time picker has no options1 list, so nothing is tapped and its preselected value is
        // confirmed. chooseDates relies on this when it calls pick(0).
        if (list != null) list.performItemClick(null, i, i);
        click(content, R.id.tv_finish);
    }

    View dialog(String tag) {
        // Looks up the dialog fragment by tag in the activity's fragment manager. If no fragment
        // has that tag yet, the null result leads to a NullPointerException, which is why callers
        // wait for the tag first.
        return ((DialogFragment) home.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The goods dialog's list of goods, laid out. */
    RecyclerView goodsList() {
        click(R.id.goods_name);
        waitFor(() -> home.getFragmentManager().findFragmentByTag("goods") != null);
        // The dialog's outer list holds the goods list inside its second child. Both lists are
        // laid out first so that getChildAt finds real rows.
        return laidOut(laidOut(dialog("goods").findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.recyclerView));
    }

    /** Taps row i of the goods list; answers its name. */
    String tapGoods(RecyclerView goods, int i) {
        View row = goods.getChildAt(i).findViewById(R.id.tv_goods_name);
        // The name is read before the click, so it reflects the row that was tapped even if the
        // list later changes.
        String name = ((TextView) row).getText().toString();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return name;
    }

    void chooseGoods() {
        // Picks the first goods row and confirms with the dialog's add button.
        tapGoods(goodsList(), 0);
        click(dialog("goods").findViewById(R.id.tv_add));
    }

    void choosePlace(int id, String name) {
        click(id);
        // The place picker is a separate activity, so the intent the form just fired is opened by
        // hand.
        RecyclerView list = open(PlaceListActivity.class, nextStarted()).findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched on the contact text, which is "李" followed by the place name; for
            // 甲仓 that is "李甲仓". Every row that matches is clicked.
            if (text(list.getChildAt(i), R.id.tv_contact).equals("李" + name)) list.getChildAt(i).performClick();
        }
        // Lets the picked place travel back to the form before the next step runs.
        idle();
    }

    void choosePay() {
        click(R.id.tv_pay);
        // Delayed payment, which the first test reads back as "延迟付" on screen and as payment_mode
        // 2 on the server.
        click(dialog("pay").findViewById(R.id.tv_delay_pay));
    }

    void chooseDates() {
        click(R.id.tv_start_date);
        pick(0);
        click(R.id.tv_end_date);
        pick(0);
    }

    void chooseVehicle() {
        click(R.id.vehicle_type);
        // Vehicle type row 1 and length row 2. The first test expects these to come back as 厢式货车
        // and 9.6.
        pick(1);
        click(R.id.vehicle_length);
        pick(2);
    }

    void fillForm() {
        chooseGoods();
        choosePlace(R.id.tv_select_loading, "甲仓");
        choosePlace(R.id.tv_select_receipt, "乙厂");
        choosePay();
        chooseDates();
        chooseVehicle();
        type(R.id.freight_price, "100");
        type(R.id.vehicle_count, "2");
        ((CheckBox) form().findViewById(R.id.checkbox)).setChecked(true);
    }

    void places() {
        // Seeds a loading place 甲仓 at FROM, a receipt place 乙厂 at TO and the goods 煤炭, which is
        // the data choosePlace and chooseGoods select.
        place(token, "甲仓", FROM);
        place(token, "乙厂", TO);
        goods(token, "煤炭");
    }

    @Test
    public void publishAnOrdinaryOrderWithItsLossRulesAndContract() {
        places();
        homeTab(1);
        fillForm();
        assertEquals("延迟付", text(R.id.tv_pay));
        click(R.id.loss_open);
        click(R.id.loss_type);
        pick(0);
        type(R.id.loss_number, "5");
        type(R.id.loss_price, "20");
        click(R.id.every_vehicle_orders_open);
        type(R.id.every_vehicle_orders, "1");
        click(R.id.tv_htnr);
        // Tapping the contract text starts a web page whose url has to carry the signed-in
        // consignor's id.
        Intent contract = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), contract.getComponent().getClassName());
        assertTrue(contract.getStringExtra("url").endsWith("&consignor_id=" + consignorId()));

        click(R.id.tv_next);
        waitFor(() -> pager().getCurrentItem() == 2);
        // After a successful publish the form is cleared, so the freight field reads empty again.
        assertEquals("", text(R.id.freight_price));
        // The first status-1 order in the server's list is the one just published, and its fields
        // are compared with what was entered.
        JsonObject order = list(token, "consignor/consignor_order_list.do", "consignor_order_list", "status", "1");
        assertEquals("煤炭", order.get("goods_name").getAsString());
        assertEquals("甲仓", order.getAsJsonObject("loading_place").get("place_name").getAsString());
        assertEquals(2, order.get("payment_mode").getAsInt());
        assertEquals("厢式货车", order.get("vehicle_type").getAsString());
        assertEquals("9.6", order.get("vehicle_length").getAsString());
        assertEquals(1, order.get("loss_type").getAsInt());
        assertEquals("5", order.get("loss_number").getAsString());
        assertEquals("1", order.get("every_vehicle_orders").getAsString());
        assertEquals(2, order.get("verify_status").getAsInt());
    }

    @Test
    public void theChosenGoodsStayChosenWhenGoodsAboveThemAreDeleted() {
        for (String name : new String[]{"煤炭", "焦炭", "矿石"}) goods(token, name);
        homeTab(1);
        SwipeMenuRecyclerView goods = (SwipeMenuRecyclerView) goodsList();
        // Row 1 is chosen, so deleting row 0 shifts it to index 0. The test checks that the choice
        // follows the goods, not the index.
        String chosen = tapGoods(goods, 1);
        // The first row's delete button, in the menu its swipe opens.
        SwipeMenuLayout first = (SwipeMenuLayout) laidOut(goods).getChildAt(0);
        // A zero duration followed by computeScroll finishes the swipe at once, so the menu
        // buttons exist before the loop clicks them.
        first.smoothOpenRightMenu(0);
        first.computeScroll();
        for (int i = 0; i < first.getChildCount(); i++) {
            View menu = first.getChildAt(i);
            // Clicks the first button of each non-empty swipe menu under the row, which here is
            // the delete button.
            if (menu instanceof SwipeMenuView && ((ViewGroup) menu).getChildCount() > 0) click(((ViewGroup) menu).getChildAt(0));
        }
        // Accepts the delete confirmation. The wait below then expects the list to drop from three
        // goods to two.
        confirm(true);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        click(dialog("goods").findViewById(R.id.tv_add));
        assertEquals(chosen, text(R.id.goods_name));
    }

    @Test
    public void aDirectedOrderGoesToTheChosenFavouriteCarrier() {
        Carrier driver = driver();
        api(token, "consignor/carrier_favorite_add.do", "mobile", driver.phone);
        places();
        homeTab(1);
        settle();
        ((TabLayout) form().findViewById(R.id.tl_optional_courses_indicator)).getTabAt(1).select();
        assertEquals("选择承运方", text(R.id.tv_next));
        fillForm();
        click(R.id.tv_next);
        Intent intent = nextStarted();
        // The form hands its fields to the carrier picker as a map, and consignor_order_type "2"
        // marks the order as directed.
        assertEquals("2", ((MapIntent) intent.getSerializableExtra("map")).getMap().get("consignor_order_type"));

        SelectCarrierActivity select = open(SelectCarrierActivity.class, intent);
        RecyclerView carriers = select.findViewById(R.id.recycler);
        waitFor(() -> carriers.getAdapter().getItemCount() == 1);
        select.findViewById(R.id.tv_submit).performClick();
        // Submitting without choosing a carrier is refused with a toast, and the picker stays
        // open.
        assertEquals("请选择承运方", latestToast());
        click(laidOut(carriers).getChildAt(0));
        assertEquals("赵师傅", text(carriers.getChildAt(0), R.id.tv_carrier_name));
        select.findViewById(R.id.tv_submit).performClick();
        waitFor(select::isFinishing);
        idle();
        assertEquals(2, pager().getCurrentItem());
        JsonObject order = list(token, "consignor/consignor_order_list.do", "consignor_order_list", "status", "1");
        assertEquals(2, order.get("consignor_order_type").getAsInt());
        // The order has to show up in the chosen driver's own search, found through the driver's
        // token, with the same id.
        assertEquals(order.get("id").getAsString(), list(driver.t, "carrier/consignor_order_search.do", "consignor_order_list").get("id").getAsString());
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndTheServerRefusal() {
        String loading = place(token, "甲仓", FROM);
        place(token, "乙厂", TO);
        goods(token, "煤炭");
        homeTab(1);
        // Each message is paired with the filler at the same index. The form reports only the
        // first empty field, so the order of both arrays must match the form's checking order, in
        // which goods come after the dates.
        String[] missing = {"请选择发货单位", "请选择收货单位", "请选择支付方式", "请选择发货起始时间", "请选择货物", "请选择车辆类型",
                "请输入运费", "请输入发货数量", "请阅读并同意"};
        Runnable[] fill = {() -> choosePlace(R.id.tv_select_loading, "甲仓"), () -> choosePlace(R.id.tv_select_receipt, "乙厂"),
                this::choosePay, this::chooseDates, this::chooseGoods, this::chooseVehicle, () -> type(R.id.freight_price, "100"),
                () -> type(R.id.vehicle_count, "1"), () -> ((CheckBox) form().findViewById(R.id.checkbox)).setChecked(true)};
        for (int i = 0; i < missing.length; i++) {
            // On round i, fields 0 to i-1 are already filled, so the toast names field i; then
            // that field is filled.
            click(R.id.tv_next);
            assertEquals(missing[i], latestToast());
            fill[i].run();
        }
        // With every field valid, the loading place is deleted on the server, so the server
        // refuses the publish and the form reports its message.
        api(token, "consignor/place_delete.do", "id", loading);
        click(R.id.tv_next);
        waitFor(() -> "发货单位不存在".equals(latestToast()));
        // A refused publish leaves the pager on the form page.
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void anUnverifiedConsignorIsSentToVerification() {
        // An unverified consignor is set up, so payment is gated behind verification.
        consignor(1, false);
        homeTab(1);
        click(R.id.tv_pay);
        // The payment dialog is not shown; a confirm dialog appears in its place.
        assertTrue(home.getFragmentManager().findFragmentByTag("pay") == null);
        confirm(true);
        assertEquals(VerifyEnterpriseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anInformationDepartmentPicksAVerifiedConsignorBeforeTheContract() {
        // An information-department account must choose a verified consignor before the contract
        // can open.
        String dept = consignor(2, true);
        homeTab(1);
        click(R.id.tv_htnr);
        assertEquals("请先选择货主", latestToast());
        click(R.id.tv_consignor);
        // With no verified consignor yet, choosing one shows a confirm dialog that leads to the
        // consignor list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive) != null);
        confirm(true);
        assertEquals(ConsignorListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Verifies a consignor under the department through the api, so the picker below has one
        // row to offer.
        api(dept, "consignor/consignor_verify.do", "consignor_type", "1", "consignor_name", "托运甲", "legal_person_name", "吴",
                "legal_idcard", "110101199001011234", "contact", "吴", "contact_phone", "13800000002", "unified_social_credit_identifier", "9131",
                "business_license", "b", "idcard_front", "f", "idcard_reverse", "r");
        click(R.id.tv_consignor);
        pick(0);
        assertEquals("托运甲", text(R.id.tv_consignor));
        click(R.id.tv_htnr);
        String id = list(dept, "consignor/consignor_list.do", "consignor_list").get("id").getAsString();
        // The contract url now carries the id of the consignor that was just picked.
        assertTrue(nextStarted().getStringExtra("url").endsWith("&consignor_id=" + id));
    }
}
