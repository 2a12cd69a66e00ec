/*
 * Drives the consignor's orders tab against backend fixtures. A two-vehicle order has one vehicle
 * taken by one driver and the other delivered by a second. The test reads the state counts on the
 * order's row, follows the taken count to the vehicle order list, and checks each row's status and
 * button, the screens they start, and the waiting-for-loading filter.
 */
package com.quatetra.thinktanklogistics.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.consignor.EvaluationActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VehicleOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VehicleOrderListActivity;

import org.junit.Test;

public class FahuoDanFragmentTest extends ConsignorTestBase {

    @Test
    public void anOrdersStateCountsLeadToItsVehicleOrders() {
        String orderId = order(2);
        // Two separate drivers, so the two vehicles of the order end in different states.
        Carrier waiting = driver(), done = driver();
        take(waiting, orderId);
        // Keeps the signed vehicle order id, which must come back as the id extra of the
        // evaluation screen.
        String signed = delivered(token, done, orderId);

        homeTab(2);
        View page = page(2);
        View row = rows(page.findViewById(R.id.recyclerView), 1).getChildAt(0);
        // Taken counts both vehicles (2), for loading counts the one only taken (1), and for
        // delivery is 0 because the other one is already signed.
        assertEquals("2", text(row, R.id.tv_took));
        assertEquals("1", text(row, R.id.tv_for_loading));
        assertEquals("0", text(row, R.id.tv_for_delivery));
        click(row, R.id.ll_took);
        Intent intent = nextStarted();
        assertEquals(orderId, intent.getStringExtra("consignor_order_id"));
        // Tapping the taken area passes the order id and transport_status 1.
        assertEquals(1, intent.getIntExtra("transport_status", 0));

        VehicleOrderListActivity vehicles = open(VehicleOrderListActivity.class, intent);
        RecyclerView list = rows(vehicles.findViewById(R.id.recyclerView), 2);
        // Row 0 is the taken vehicle waiting for loading; row 1 is the signed one, whose button
        // offers evaluation.
        assertEquals("待装车", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("已签收", text(list.getChildAt(1), R.id.tv_status));
        assertEquals("评价", text(list.getChildAt(1), R.id.tv_btn));
        click(list.getChildAt(1), R.id.tv_btn);
        intent = nextStarted();
        assertEquals(EvaluationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(signed, intent.getStringExtra("id"));
        // Tapping the row itself, not its button, opens the vehicle order detail.
        list.getChildAt(0).performClick();
        assertEquals(VehicleOrderDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The for-loading filter narrows the list to the one waiting vehicle; rows waits for a
        // count of 1 before laying the list out.
        click(vehicles, R.id.ll_for_loading);
        assertEquals("待装车", text(rows(list, 1).getChildAt(0), R.id.tv_status));
    }
}
