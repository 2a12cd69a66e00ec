/*
 * Robolectric tests of the carrier home's orders tab follow an order from a shipper through a
 * carrier's take, then check the counts, filters and navigation targets the tab shows. A
 * captain-level carrier sees per-order counts that open a filtered detail list, and a driver sees
 * per-vehicle rows with action and permit buttons. Guests are sent to login and unverified
 * carriers to verification.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.ui.LoginActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderListDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierDriverOrderListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierOrderListHisActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVehicleOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVerifyCaptainActivity;
import com.quatetra.thinktanklogistics.ui.carrier.TransportPermitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CarrierOrderFragmentTest extends CarrierTestBase {

    @Test
    public void myOrdersShowTheirCountsAndAStateOpensItsVehicleOrders() {
        Shipper s = shipper();
        // A shipper posts an order that a carrier then takes, giving the vehicle-order id that the
        // detail screens must pass on.
        String order = order(s.t, s.c, FROM, TO, 3);
        Carrier c = carrier(4);
        String vorder = take(c, order);
        CarrierHomeActivity home = home(2);
        View root = home.getWindow().getDecorView();
        // This carrier kind gets the tab indicator; the driver test expects it to be hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tl_indicator).getVisibility());
        waitFor(() -> rows(root).size() == 1);
        View row = row(root, 0);
        // After one take the row shows 1 taken, 1 waiting to load and 0 waiting to deliver.
        assertEquals("1", text(row, R.id.tv_took));
        assertEquals("1", text(row, R.id.tv_for_loading));
        assertEquals("0", text(row, R.id.tv_for_delivery));
        assertEquals(View.GONE, home.findViewById(R.id.tv_settlement_batch).getVisibility());

        click(row.findViewById(R.id.ll_for_loading));
        CarrierConsignorOrderListDetailActivity detail = openNext(CarrierConsignorOrderListDetailActivity.class);
        assertEquals(order, detail.getIntent().getStringExtra("consignor_order_id"));
        // The waiting-to-load count opens the detail list filtered to transport_status 2; the
        // taken count opens it with 1.
        assertEquals(2, detail.getIntent().getIntExtra("transport_status", 0));
        View list = detail.getWindow().getDecorView();
        waitFor(() -> rows(list).size() == 1);
        click(detail.findViewById(R.id.ll_for_delivery));
        // Switching the detail's filter to waiting-to-deliver empties the list, and switching to
        // taken brings the row back.
        waitFor(() -> rows(list).isEmpty());
        click(detail.findViewById(R.id.ll_took));
        waitFor(() -> rows(list).size() == 1);
        click(row(list, 0));
        Intent vehicle = nextStarted();
        assertEquals(CarrierVehicleOrderDetailActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals(vorder, vehicle.getStringExtra("id"));
        // The default passed here is true, so reading false proves the screen set isBtn to false
        // explicitly.
        assertFalse(vehicle.getBooleanExtra("isBtn", true));

        click(row.findViewById(R.id.ll_took));
        assertEquals(1, nextStarted().getIntExtra("transport_status", 0));
        click(home.findViewById(R.id.iv_right));
        assertEquals(CarrierOrderListHisActivity.class.getName(), nextStarted().getComponent().getClassName());

        // unloaded, the waybill waits for the consignor's signature
        weigh(c, vorder, "loading", "30");
        weigh(c, vorder, "unloading", "29.9");
        // Reopening the detail with the same intent reloads the counts, which now show one waybill
        // waiting for signature after both weighings.
        CarrierConsignorOrderListDetailActivity unloaded = open(CarrierConsignorOrderListDetailActivity.class, detail.getIntent());
        waitFor(() -> "1".equals(text(unloaded, R.id.tv_for_signed)));
    }

    @Test
    public void aDriverSeesHisVehicleOrders() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = take(c, order);
        CarrierHomeActivity home = home(2);
        View root = home.getWindow().getDecorView();
        // The driver kind has no tab indicator and gets one row per vehicle order.
        assertEquals(View.GONE, home.findViewById(R.id.tl_indicator).getVisibility());
        waitFor(() -> rows(root).size() == 1);
        TextView button = row(root, 0).findViewById(R.id.tv_btn);
        // A vehicle order that has been taken but not loaded offers 装车 as its action.
        assertEquals("装车", button.getText().toString());
        click(button);
        Intent next = nextStarted();
        assertEquals(CarrierVehicleOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(vorder, next.getStringExtra("id"));
        click(row(root, 0).findViewById(R.id.iv_green_qr_code));
        next = nextStarted();
        assertEquals(TransportPermitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(vorder, next.getStringExtra("id"));
        click(home.findViewById(R.id.iv_right));
        assertEquals(CarrierDriverOrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void guestsGoToLoginAndUnverifiedCarriersToVerification() {
        LoginBean guest = new LoginBean();
        // A role no account uses is saved as the login, which makes the tab treat the session as a
        // guest.
        guest.role = 99;
        MyApplication.saveLoginInfo(guest);
        CarrierHomeActivity home = home(2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_hint_view).getVisibility());
        click(home.findViewById(R.id.iv_right));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn(newAccount(newPhone(), 4));
        CarrierHomeActivity unverified = home(2);
        click(unverified.findViewById(R.id.iv_right));
        // An unverified carrier gets a confirm dialog instead of the history page, and accepting
        // it opens verification.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirm(true);
        assertEquals(CarrierVerifyCaptainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
