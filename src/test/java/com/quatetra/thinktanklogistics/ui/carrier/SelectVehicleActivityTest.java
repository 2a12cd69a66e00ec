/*
 * Covers a carrier taking a shipper's order. The flow goes from the order detail screen into
 * SelectVehicleActivity, where the carrier picks vehicles and must tick the transport contract
 * before submitting. Each test creates a shipper with an order that needs a set number of
 * vehicles, plus a carrier that has vehicles. The server side is checked through vehicleOrder and
 * the API. The second test also covers select-all, search clearing the selection, the contract
 * link carrying the token, an unticked contract, a second carrier finding no vehicle left, and the
 * detail screen opened in its type-1 mode.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;

import org.junit.Test;

public class SelectVehicleActivityTest extends CarrierTestBase {

    private static Intent detail(String order) {
        // The detail screen reads the order id from the "id" extra.
        return new Intent().putExtra("id", order);
    }

    @Test
    public void theCarrierTakesAnOrderWithItsVehicle() {
        Shipper s = shipper();
        // The last argument is the number of vehicles still to take, which the grab button shows
        // as its pending count of 2.
        String order = order(s.t, s.c, FROM, TO, 2);
        Carrier c = carrier(4);
        CarrierConsignorOrderDetailActivity d = open(CarrierConsignorOrderDetailActivity.class, detail(order));
        waitFor(() -> text(d, R.id.tv_grabbing).equals("抢单 (待抢2)"));
        assertTrue(visibleTexts(d).contains("货主" + s.phone));
        click(d.findViewById(R.id.tv_contact_phone));
        // Tapping the contact phone starts an intent whose data is a tel: URI for the shipper's
        // phone.
        assertEquals("tel:" + s.phone, nextStarted().getDataString());

        click(d.findViewById(R.id.tv_grabbing));
        SelectVehicleActivity v = openNext(SelectVehicleActivity.class);
        // The grab button passes the shipper id on, which the selection screen needs when
        // submitting.
        assertEquals(s.c, v.getIntent().getStringExtra("consignor_id"));
        waitFor(() -> rows(v.getWindow().getDecorView()).size() == 1);
        click(row(v.getWindow().getDecorView(), 0));
        // Tapping a row toggles its selection, and the counter follows.
        assertEquals("共选1辆车", text(v, R.id.tv_select_num));
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        click(v.findViewById(R.id.tv_submit));
        // After a successful submit, home is restarted on tab 2 with NEW_TASK and CLEAR_TASK, so
        // back does not return to the selection screen.
        Intent home = awaitStarted();
        assertEquals(CarrierHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("tabPos", 0));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // A transport_status of 1 marks the vehicle order just created.
        assertEquals(1, vehicleOrder(c, order).get("transport_status").getAsInt());
    }

    @Test
    public void selectionContractAndTakingChecks() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        // The intent carries the same two extras the detail screen would pass.
        Intent intent = new Intent().putExtra("id", order).putExtra("consignor_id", s.c);
        SelectVehicleActivity v = open(SelectVehicleActivity.class, intent);
        waitFor(() -> rows(v.getWindow().getDecorView()).size() == 1);
        // With no vehicle selected, submitting only raises a toast.
        click(v.findViewById(R.id.tv_submit));
        assertEquals("请至少选择一辆车", latestToast());
        // tv_select toggles select-all: the first tap selects and relabels the button, and the
        // second clears the selection back to 0.
        click(v.findViewById(R.id.tv_select));
        assertEquals("取消", text(v, R.id.tv_select));
        click(v.findViewById(R.id.tv_select));
        assertEquals("共选0辆车", text(v, R.id.tv_select_num));

        // the contract page, with the user's token
        TextView agreement = v.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/freight/pdf/contract.html?token=" + c.t));

        // a new search drops the selection; select-all then selects the new rows
        click(v.findViewById(R.id.tv_select));
        ((SearchView) v.findViewById(R.id.searchview)).setQuery("鲁B", true);
        waitFor(() -> rows(v.getWindow().getDecorView()).isEmpty());
        assertEquals("共选0辆车", text(v, R.id.tv_select_num));
        ((SearchView) v.findViewById(R.id.searchview)).setQuery("冀A", true);
        waitFor(() -> rows(v.getWindow().getDecorView()).size() == 1);
        // After a new search, select-all picks only the rows now shown, so the count is 1.
        click(v.findViewById(R.id.tv_select));
        assertEquals("共选1辆车", text(v, R.id.tv_select_num));

        // without the contract ticked nothing is sent and the order is not taken
        click(v.findViewById(R.id.tv_submit));
        assertEquals("请先同意运输合同", latestToast());
        // settle lets any pending request finish. No screen has started, and the server still has
        // no vehicle order, so nothing was sent.
        settle();
        assertNull(nextStarted());
        assertEquals("货单不存在", api(c.t, "carrier/vehicle_order_list_carrier.do", "consignor_order_id", order).get("msg").getAsString());
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        click(v.findViewById(R.id.tv_submit));
        awaitStarted();
        assertEquals(1, vehicleOrder(c, order).get("transport_status").getAsInt());

        // an order with no vehicle left
        Carrier other = carrier(5);
        SelectVehicleActivity late = open(SelectVehicleActivity.class, intent);
        waitFor(() -> rows(late.getWindow().getDecorView()).size() == 1);
        click(late.findViewById(R.id.tv_select));
        ((CheckBox) late.findViewById(R.id.checkbox)).setChecked(true);
        click(late.findViewById(R.id.tv_submit));
        // The refusal comes from the server, so the toast is polled for.
        waitFor(() -> "货单已不可抢".equals(latestToast()));

        // Opened with type 1 for an order that can no longer be taken, the detail screen hides its
        // buttons and reports that the order does not exist.
        CarrierConsignorOrderDetailActivity gone = open(CarrierConsignorOrderDetailActivity.class, detail(order).putExtra("type", 1));
        assertEquals(android.view.View.GONE, gone.findViewById(R.id.ll_btn).getVisibility());
        waitFor(() -> "货单不存在".equals(latestToast()));
    }
}
