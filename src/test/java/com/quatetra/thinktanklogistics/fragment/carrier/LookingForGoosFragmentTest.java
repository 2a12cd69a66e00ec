/*
 * Robolectric tests of the carrier's find-goods tab set a fixed location, post orders from two
 * areas and check which of them the list shows. The area picker, the directed-orders tab and the
 * frequent-route tab each narrow the list differently. Guests are sent to login, and unverified
 * carriers are stopped before filtered views.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean.ConsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LookingForGoosFragmentTest extends CarrierTestBase {

    private static void here() {
        // Places the device in 长安区 with FROM as its area code, so the tab's default filter matches
        // orders loading at FROM.
        AMapLocationClient.setLocation(38.04, 114.51, FROM, "河北省", "石家庄市", "长安区");
    }

    private static String loading(CarrierHomeActivity home) {
        return text(home, R.id.tv_loading);
    }

    // Orders the list shows (other tests' orders may be there too).
    private static List<String> ids(View root) {
        List<String> out = new ArrayList<>();
        for (Object o : rows(root)) out.add(((ConsignorOrderListBean) o).id);
        return out;
    }

    @Test
    public void theAreaPickerFiltersTheOpenOrdersAndARowOpensOne() {
        Shipper s = shipper();
        String mine = order(s.t, s.c, FROM, TO, 2), jinan = order(s.t, s.c, "370102", TO, 1);
        carrier(4);
        here();
        CarrierHomeActivity home = home(1);
        View root = home.getWindow().getDecorView();
        // Both orders are listed at first, one loading at FROM and one at another code.
        waitFor(() -> ids(root).containsAll(Arrays.asList(mine, jinan)));

        click(home.findViewById(R.id.tv_loading));
        waitFor(() -> home.findViewById(android.R.id.content).findViewWithTag("options1") != null);
        // Chooses index 1 on the first picker column and 0 on the other two. The label then reads
        // 长安区 and the list keeps only the FROM order.
        pick(home.findViewById(android.R.id.content), 1, 0, 0);
        assertEquals("长安区", loading(home));
        waitFor(() -> ids(root).contains(mine) && !ids(root).contains(jinan));

        // The row's index is looked up from its id, because other tests' orders can come before
        // it.
        row(root, ids(root).indexOf(mine)).performClick();
        Intent detail = nextStarted();
        assertEquals(CarrierConsignorOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mine, detail.getStringExtra("id"));
        // Opening a row passes type 1; the confirm button opens the same screen with no type
        // extra.
        assertEquals(1, detail.getIntExtra("type", 0));
        row(root, ids(root).indexOf(mine)).findViewById(R.id.tv_order_confirm).performClick();
        assertFalse(nextStarted().hasExtra("type"));
    }

    @Test
    public void theTabsAskForDirectedOrdersAndTheFirstFrequentRoute() {
        Shipper s = shipper();
        String changan = order(s.t, s.c, FROM, TO, 1), jinan = order(s.t, s.c, "370102", TO, 1);
        Carrier c = carrier(3);
        // Saves a frequent route from 370102 to TO, which the route tab then uses as its filter.
        api(c.t, "carrier/driver_frequent_save.do", "loading_code", "370102", "receipt_code", TO);
        here();
        CarrierHomeActivity home = home(1);
        View root = home.getWindow().getDecorView();
        waitFor(() -> ids(root).containsAll(Arrays.asList(changan, jinan)));
        TabLayout tabs = home.findViewById(R.id.tl_optional_courses_indicator);

        settle();
        tabs.getTabAt(1).select();
        // No order is directed to this carrier, so the directed tab is empty.
        waitFor(() -> rows(root).isEmpty());

        settle();
        tabs.getTabAt(2).select();
        // The route tab takes its loading area from the saved route, so the label changes and only
        // the order loading at 370102 stays.
        waitFor(() -> "历下区".equals(loading(home)));
        waitFor(() -> ids(root).contains(jinan) && !ids(root).contains(changan));
        // the areas of the route tab come from the route, not the picker
        click(home.findViewById(R.id.tv_loading));
        // On the route tab, tapping the loading area opens no picker.
        assertNull(home.findViewById(android.R.id.content).findViewWithTag("options1"));
    }

    @Test
    public void guestsGoToLoginAndUnverifiedCarriersToVerification() {
        // A NaN latitude with empty area fields gives the tab no usable location.
        AMapLocationClient.setLocation(Double.NaN, 0, "", "", "", "");
        LoginBean guest = new LoginBean();
        guest.role = 99;
        MyApplication.saveLoginInfo(guest);
        CarrierHomeActivity home = home(1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_hint_view).getVisibility());
        click(home.findViewById(R.id.tv_receipt));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A guest tapping the receipt area is sent to login with type 3.
        assertEquals(3, login.getIntExtra("type", 0));

        signIn(newAccount(newPhone(), 4));
        CarrierHomeActivity unverified = home(1);
        assertEquals(View.GONE, unverified.findViewById(R.id.rl_hint_view).getVisibility());
        settle();
        ((TabLayout) unverified.findViewById(R.id.tl_optional_courses_indicator)).getTabAt(1).select();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm(true);
        assertEquals(CarrierVerifyCaptainActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(unverified.findViewById(R.id.tv_loading));
        // For an unverified carrier, the loading-area picker is gated by the same dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
