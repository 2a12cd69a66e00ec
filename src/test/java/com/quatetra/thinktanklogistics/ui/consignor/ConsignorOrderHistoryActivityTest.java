/*
 * Drives the consignor's order screens end to end. An order is created through the test base and
 * reached through the UI, and each started intent is taken in turn with nextStarted() and opened
 * as an activity. The first test follows a refused order from the history list into its detail,
 * which also starts a VerifyFailActivity carrying the refusal text. The second opens a live
 * order's detail from its vehicle-order list and checks that no such note follows.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConsignorOrderHistoryActivityTest extends ConsignorTestBase {

    @Test
    public void aRefusedOrderInTheHistoryShowsItsFailureNote() {
        // A freight price of 0 gets this order refused, so its history row reads 审核失败 and the note
        // started later carries 运费须大于0.
        order(1, "freight_price", "0");
        homeTab(2);
        click(page(2), R.id.iv_right);
        ConsignorOrderHistoryActivity history = open(ConsignorOrderHistoryActivity.class, nextStarted());
        RecyclerView list = rows(history.findViewById(R.id.recycler), 1);
        assertEquals("审核失败", text(list.getChildAt(0), R.id.tv_status));
        list.getChildAt(0).performClick();

        ConsignorOrderDetailActivity detail = open(ConsignorOrderDetailActivity.class, nextStarted());
        waitFor(() -> text(detail, R.id.tv_goods_name).length() > 0);
        assertEquals("煤炭", text(detail, R.id.tv_goods_name));
        assertEquals("1车", text(detail, R.id.tv_vehicle_count));
        // The detail page starts the failure note right after itself, so it is the next intent in
        // line.
        Intent note = nextStarted();
        assertEquals(VerifyFailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("运费须大于0", note.getStringExtra("txt"));
    }

    @Test
    public void aLiveOrdersDetailOpensFromItsVehicleOrdersWithNoNote() {
        String orderId = order(1, "loss_open", "1", "loss_type", "2", "loss_number", "3", "loss_price", "20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleOrderListActivity.class)
                .putExtra("consignor_order_id", orderId).putExtra("transport_status", 1);
        click(open(VehicleOrderListActivity.class, intent), R.id.iv_order_more);
        ConsignorOrderDetailActivity detail = open(ConsignorOrderDetailActivity.class, nextStarted());
        waitFor(() -> text(detail, R.id.tv_loss_number).length() > 0);
        // The loss_number of 3 given to order() is shown as 3‰.
        assertEquals("3‰", text(detail, R.id.tv_loss_number));
        assertEquals("9.6米", text(detail, R.id.tv_vehicle_length));
        assertEquals("李乙厂", text(detail, R.id.tv_receipt_place_contact));
        // Unlike the refused order, a live order's detail starts nothing after itself.
        assertNull(nextStarted());
    }
}
