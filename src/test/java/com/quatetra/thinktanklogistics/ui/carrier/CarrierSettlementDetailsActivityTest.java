/*
 * Tests how a carrier settles delivered orders: confirming one order from its settlement details,
 * the details shown read-only while payment is awaited, a second confirmation refused, and a batch
 * confirmation. Each test has a shipper post orders and a carrier deliver them, opens the home on
 * tab 2, and selects a tab of its order indicator. Index 1 lists orders awaiting carrier
 * settlement and index 2 those awaiting payment. Backend effects are read back through listed()
 * and the account API.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

public class CarrierSettlementDetailsActivityTest extends CarrierTestBase {

    /** The carrier's view of its order in a tab of its order list. */
    private static JsonObject listed(Carrier c, String status, String order) {
        // The carrier's list for the given status is scanned for the order id; the match is
        // returned, or null when the order is not in that list.
        for (com.google.gson.JsonElement o : api(c.t, "carrier/consignor_order_list.do", "status", status).getAsJsonArray("consignor_order_list")) {
            if (o.getAsJsonObject().get("id").getAsString().equals(order)) return o.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theCarrierConfirmsTheSettlementOfADeliveredOrder() {
        Shipper s = shipper();
        // The order also carries an unload fee of 30.
        String order = order(s.t, s.c, FROM, TO, 1, "unload_fee", "30");
        Carrier c = carrier(4);
        delivered(s.t, c, order);
        CarrierHomeActivity home = home(2);
        View root = home.getWindow().getDecorView();
        // The home is settled before the indicator tab is selected.
        settle();
        ((TabLayout) home.findViewById(R.id.tl_indicator)).getTabAt(1).select();
        waitFor(() -> rows(root).size() == 1);
        // Tab 1 offers the batch button and shows the order awaiting carrier settlement, with a
        // confirm button on its row.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_settlement_batch).getVisibility());
        assertEquals("待承运结算", text(row(root, 0), R.id.tv_status));
        click(row(root, 0).findViewById(R.id.tv_order_confirm));

        CarrierSettlementDetailsActivity details = openNext(CarrierSettlementDetailsActivity.class);
        View list = details.getWindow().getDecorView();
        // The details list two rows: the order summary with its amount and loaded weight, and the
        // vehicles.
        waitFor(() -> rows(list).size() == 2);
        assertEquals("3080.00元", text(row(list, 0), R.id.monetary_amount));
        assertEquals("30吨", text(row(list, 0), R.id.actual_loading_weight));
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The vehicles row may not be laid out yet, so the recycler is scrolled and the test waits
        // until position 1 has a holder.
        rv.scrollToPosition(1);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        View vehicles = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张师傅", text(vehicles, R.id.driver_name));
        // a collapsed vehicle row takes no room for its details
        assertEquals(View.GONE, vehicles.findViewById(R.id.ll_carrier_detail).getVisibility());
        // Confirming finishes the details and sets the order's bill_confirm to 1.
        click(details.findViewById(R.id.tv_order_confirm));
        waitFor(details::isFinishing);
        assertEquals(1, listed(c, "2", order).get("bill_confirm").getAsInt());

        consignorSettles(s, order);
        // Once the consignor settles, the carrier's balance equals the 3080.00 the details showed.
        assertEquals("3080.00", api(c.t, "common/account.do").getAsJsonObject("account").get("balance").getAsString());
    }

    @Test
    public void awaitingPaymentTheDetailsOnlyShowAndAConfirmedOrderIsNotConfirmedTwice() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(4);
        delivered(s.t, c, order);
        // The carrier confirms through the API first, so the confirm on screen is a second
        // attempt.
        api(c.t, "carrier/carrier_order_confirm.do", "consignor_order_id", order);
        // isShowConfirm true shows the confirm button even though the order is already past that
        // state.
        CarrierSettlementDetailsActivity again = open(CarrierSettlementDetailsActivity.class,
                new Intent().putExtra("consignor_order_id", order).putExtra("isShowConfirm", true));
        click(again.findViewById(R.id.tv_order_confirm));
        // The refusal toast ends with the text saying the order is not awaiting carrier
        // settlement, and the screen stays open.
        waitFor(() -> latestToast() != null && latestToast().endsWith("不在待承运结算状态"));
        assertFalse(again.isFinishing());

        // the consignor confirms without the money: the order waits for payment
        api(s.t, "consignor/consignor_order_confirm.do", "id", order, "is_invoice", "0");
        CarrierHomeActivity home = home(2);
        View root = home.getWindow().getDecorView();
        settle();
        ((TabLayout) home.findViewById(R.id.tl_indicator)).getTabAt(2).select();
        waitFor(() -> rows(root).size() == 1);
        click(row(root, 0));
        CarrierSettlementDetailsActivity details = openNext(CarrierSettlementDetailsActivity.class);
        // Opened from a row in tab 2, the details hide the confirm button.
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_confirm).getVisibility());
        waitFor(() -> rows(details.getWindow().getDecorView()).size() == 2);
        // The row's more icon opens the consignor order detail with the order id and type 1.
        click(row(details.getWindow().getDecorView(), 0).findViewById(R.id.iv_order_more));
        Intent more = nextStarted();
        assertEquals(CarrierConsignorOrderDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(order, more.getStringExtra("id"));
        assertEquals(1, more.getIntExtra("type", 0));
    }

    @Test
    public void theBatchConfirmsTheTickedOrders() {
        Shipper s = shipper();
        Carrier c = carrier(3);
        String done = order(s.t, s.c, FROM, TO, 1), first = order(s.t, s.c, FROM, TO, 1), second = order(s.t, s.c, FROM, TO, 1);
        // Of three delivered orders one is confirmed through the API, which leaves two rows in the
        // batch screen.
        for (String order : new String[]{done, first, second}) delivered(s.t, c, order);
        api(c.t, "carrier/carrier_order_confirm.do", "consignor_order_id", done);
        CarrierHomeActivity home = home(2);
        settle();
        ((TabLayout) home.findViewById(R.id.tl_indicator)).getTabAt(1).select();
        click(home.findViewById(R.id.tv_settlement_batch));
        CarrierSettlementBatchActivity batch = openNext(CarrierSettlementBatchActivity.class);
        View root = batch.getWindow().getDecorView();
        waitFor(() -> rows(root).size() == 2);
        click(batch.findViewById(R.id.tv_submit));
        // Submitting with nothing ticked is refused with a toast asking for orders.
        waitFor(() -> "请填写货单".equals(latestToast()));

        click(row(root, 0));
        // Tapping a row opens its details with isShowConfirm false, so the batch is the only place
        // to confirm.
        assertFalse(nextStarted().getBooleanExtra("isShowConfirm", true));
        click(row(root, 0).findViewById(R.id.iv_select));
        // Ticking a single row leaves the select-all label; pressing select-all ticks every row
        // and switches the label to cancel.
        assertEquals("全选", text(root, R.id.tv_select));
        click(batch.findViewById(R.id.tv_select));
        assertEquals("取消", text(root, R.id.tv_select));
        click(batch.findViewById(R.id.tv_submit));
        // Submitting finishes the batch screen, and both listed orders then have bill_confirm 1.
        waitFor(batch::isFinishing);
        assertEquals(1, listed(c, "2", first).get("bill_confirm").getAsInt());
        assertEquals(1, listed(c, "2", second).get("bill_confirm").getAsInt());
    }
}
