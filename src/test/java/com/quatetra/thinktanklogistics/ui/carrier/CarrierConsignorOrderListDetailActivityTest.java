/*
 * Tests the carrier's view of one consignor order: cancelling the vehicle it took with a reason
 * picked from a popup, and, when the order detail fails to load, the link that still opens the
 * waybill detail.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

public class CarrierConsignorOrderListDetailActivityTest extends CarrierTestBase {

    @Test
    public void theCarrierCancelsItsTakenVehiclesWithAReason() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 2);
        Carrier c = carrier(4);
        String vorder = take(c, order);
        Intent intent = new Intent().putExtra("consignor_order_id", order).putExtra("transport_status", 1);
        CarrierConsignorOrderListDetailActivity detail = open(CarrierConsignorOrderListDetailActivity.class, intent);
        // One row is expected for the one vehicle taken; iv_right dials the service number.
        waitFor(() -> rows(detail.getWindow().getDecorView()).size() == 1);
        click(detail.findViewById(R.id.iv_right));
        assertEquals("tel:400-000-0000", nextStarted().getDataString());

        click(detail.findViewById(R.id.tv_btn_edit));
        // The reason popup has four rows. Submitting with none picked shows a toast; picking row 3
        // cancels, leaving the vehicle order with status 7 and that row's reason as its note.
        waitFor(() -> popup() != null && rows(popup()).size() == 4);
        View reasons = popup();
        click(reasons.findViewById(R.id.tv_submit));
        assertEquals("请选择一个取消原因", latestToast());
        click(row(reasons, 3));
        click(reasons.findViewById(R.id.tv_submit));
        waitFor(detail::isFinishing);
        JsonObject v = api(c.t, "carrier/vehicle_order.do", "id", vorder).getAsJsonObject("vehicle_order");
        assertEquals(7, v.get("transport_status").getAsInt());
        assertEquals("运价不合适", v.get("status_note").getAsString());

        // nothing is left to cancel
        CarrierConsignorOrderListDetailActivity again = open(CarrierConsignorOrderListDetailActivity.class, intent);
        click(again.findViewById(R.id.tv_btn_edit));
        // A popup other than the earlier one is awaited. With the vehicle already cancelled, the
        // submit gets the server's nothing-to-cancel toast.
        waitFor(() -> popup() != null && rows(popup()).size() == 4 && popup() != reasons);
        click(row(popup(), 0));
        click(popup().findViewById(R.id.tv_submit));
        waitFor(() -> "没有可取消的运单".equals(latestToast()));
    }

    @Test
    public void theWaybillDetailOpensWhenTheOrderDetailDidNotLoad() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        // This carrier never took the order, so the detail fails with the not-found toast, yet
        // iv_order_more still opens the detail screen with the order id.
        verifiedCarrier(4);
        CarrierConsignorOrderListDetailActivity detail = open(CarrierConsignorOrderListDetailActivity.class,
                new Intent().putExtra("consignor_order_id", order).putExtra("transport_status", 1));
        waitFor(() -> "货单不存在".equals(latestToast()));
        click(detail.findViewById(R.id.iv_order_more));
        Intent more = nextStarted();
        assertEquals(CarrierConsignorOrderDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(order, more.getStringExtra("id"));
    }
}
