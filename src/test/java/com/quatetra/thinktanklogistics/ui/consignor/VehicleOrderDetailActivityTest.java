/*
 * Tests the consignor's view of one vehicle order: signing, rejecting, favouriting the driver,
 * tracking, calling, evaluating, and how the screen behaves with no network. The orderId and
 * driver fields are set by unloaded() or by the test itself. vehicleList uses orderId to open
 * VehicleOrderListActivity on a given tab, and fromList opens the detail from that tab's only row.
 * Each state change is made through the UI and read back from the server with vehicleOrder().
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.carrier.TransportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VehicleOrderDetailActivityTest extends ConsignorTestBase {
    /**
     * Must be set before vehicleList or fromList is called, since both open the list for this
     * order.
     */
    String orderId;
    /**
     * The driver who took the order; the call button is checked against its phone.
     */
    Carrier driver;

    RecyclerView vehicleList(int tab, int n) {
        // The tab extra picks a tab of the list, not an order's stored status: a signed order,
        // stored with transport_status 6, is looked for on tab 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleOrderListActivity.class)
                .putExtra("consignor_order_id", orderId).putExtra("transport_status", tab);
        return rows(open(VehicleOrderListActivity.class, intent).findViewById(R.id.recyclerView), n);
    }

    /** The detail page opened by the sign button of the only row on a tab of the vehicle-order list. */
    VehicleOrderDetailActivity fromList(int tab) {
        RecyclerView list = vehicleList(tab, 1);
        // The row button reads 签收 on both tabs this is used with, 4 and 5, so fromList serves both
        // signable and rejected orders.
        assertEquals("签收", text(list.getChildAt(0), R.id.tv_btn));
        click(list.getChildAt(0), R.id.tv_btn);
        VehicleOrderDetailActivity detail = open(VehicleOrderDetailActivity.class, nextStarted());
        // The driver name appearing marks the detail as loaded.
        waitFor(() -> text(detail, R.id.tv_driver_name).length() > 0);
        return detail;
    }

    String unloaded() {
        // Takes the order with a new driver through to unloading and returns the vehicle order id
        // that the tests read back.
        orderId = order(1);
        driver = driver();
        return unloadedVehicleOrder(driver, orderId);
    }

    @Test
    public void signAnUnloadedVehicleOrder() {
        String id = unloaded();
        VehicleOrderDetailActivity detail = fromList(4);
        assertEquals("待签收", text(detail, R.id.tv_transport_status));
        assertEquals("30吨", text(detail, R.id.unloading_weight));
        assertEquals("100元/车", text(detail, R.id.tv_freight_price));
        click(detail, R.id.tv_sign);
        waitFor(detail::isFinishing);
        // Signing moves the stored transport_status to 6.
        assertEquals(6, vehicleOrder(token, id).get("transport_status").getAsInt());
    }

    @Test
    public void favouriteTrackAndCall() {
        String id = unloaded();
        VehicleOrderDetailActivity detail = fromList(4);
        click(detail, R.id.ll_sc);
        // The favourite button toggles: once it reads 已收藏 the server lists one favourite carrier,
        // and a second tap empties that list again.
        waitFor(() -> "已收藏".equals(text(detail, R.id.tv_sc)));
        assertEquals(1, api(token, "consignor/carrier_favorite.do").getAsJsonArray("carrier_list").size());
        click(detail, R.id.ll_sc);
        waitFor(() -> "收藏".equals(text(detail, R.id.tv_sc)));
        assertEquals(0, api(token, "consignor/carrier_favorite.do").getAsJsonArray("carrier_list").size());

        click(detail, R.id.webviewView);
        Intent track = nextStarted();
        assertEquals(TransportActivity.class.getName(), track.getComponent().getClassName());
        // The track view opens TransportActivity on a URL ending in this vehicle order's id.
        assertTrue(track.getStringExtra("url").endsWith("vehicle_track.do?id=" + id));
        click(detail, R.id.iv_phone);
        // The phone button dials the driver's number through a tel: URI.
        assertEquals("tel:" + driver.phone, nextStarted().getData().toString());
    }

    @Test
    public void rejectWithAChosenReason() {
        String id = unloaded();
        VehicleOrderDetailActivity detail = fromList(4);
        click(detail, R.id.tv_reject);
        RejectReasonActivity reject = open(RejectReasonActivity.class, nextStarted());
        // The reason page holds three groups; group 1's inner list holds preset reasons and group
        // 2 holds a free-text field.
        RecyclerView outer = rows(reject.findViewById(R.id.recycler), 3);
        click(reject, R.id.tv_submit);
        // Submitting with no reason chosen only toasts.
        assertEquals("请选择一个取消原因", latestToast());
        // The third preset of group 1 is 货物破损, which the server stores as status_note along with
        // transport_status 5.
        laidOut(outer.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        click(reject, R.id.tv_submit);
        waitFor(reject::isFinishing);
        assertEquals(5, vehicleOrder(token, id).get("transport_status").getAsInt());
        assertEquals("货物破损", vehicleOrder(token, id).get("status_note").getAsString());
    }

    @Test
    public void aRejectedLoadCanBeNeitherSignedNorRejectedAgain() {
        orderId = order(1);
        driver = driver();
        // The order is only weighed at loading and then rejected on the server with status 2, so
        // it sits on tab 5 as 装车驳回 without ever being unloaded.
        String id = take(driver, orderId);
        weigh(driver, id, "loading", "30");
        api(token, "consignor/vehicle_order_reject.do", "id", id, "status", "2", "note", "磅单信息有误");
        VehicleOrderDetailActivity detail = fromList(5);
        assertEquals("装车驳回", text(detail, R.id.tv_transport_status));
        click(detail, R.id.tv_sign);
        // Signing before unloading is refused and the page stays open.
        waitFor(() -> "运单尚未卸车，不能签收".equals(latestToast()));
        assertFalse(detail.isFinishing());

        click(detail, R.id.tv_reject);
        RejectReasonActivity reject = open(RejectReasonActivity.class, nextStarted());
        RecyclerView outer = rows(reject.findViewById(R.id.recycler), 3);
        ((EditText) outer.getChildAt(2).findViewById(R.id.et_reason)).setText("重新过磅");
        // A typed reason is used instead of a preset; the reason page still closes, but the server
        // refuses and transport_status stays 2.
        click(reject, R.id.tv_submit);
        waitFor(reject::isFinishing);
        assertEquals("当前运单状态不能驳回", latestToast());
        assertEquals(2, vehicleOrder(token, id).get("transport_status").getAsInt());
    }

    @Test
    public void eachKeystrokeOfAReasonRefreshesTheReasonsOnce() {
        RecyclerView outer = rows(open(RejectReasonActivity.class).findViewById(R.id.recycler), 3);
        // A one-element array so the observer class can count into it.
        int[] refreshes = {0};
        outer.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        for (String typed : new String[]{"重", "重新", "重新过"}) {
            ((EditText) laidOut(outer).getChildAt(2).findViewById(R.id.et_reason)).setText(typed);
        }
        // Three changes of the text give exactly three onChanged calls, one refresh each.
        assertEquals(3, refreshes[0]);
    }

    @Test
    public void evaluateASignedVehicleOrderOnce() {
        String id = unloaded();
        // Once the order is signed on the server it is on tab 1, whose row button opens
        // EvaluationActivity.
        api(token, "consignor/vehicle_order_sign.do", "id", id);
        click(vehicleList(1, 1).getChildAt(0), R.id.tv_btn);
        Intent intent = nextStarted();
        EvaluationActivity evaluation = open(EvaluationActivity.class, intent);
        ((RatingBar) evaluation.findViewById(R.id.ratingbar2)).setRating(3);
        // The server records the evaluation as evaluation_status 1.
        type(evaluation, R.id.et_evaluation, "准时");
        click(evaluation, R.id.tv_submit);
        waitFor(evaluation::isFinishing);
        assertEquals(1, vehicleOrder(token, id).get("evaluation_status").getAsInt());

        // Reopened with the same intent, a second submit is refused, since an order can be
        // evaluated once, and the page stays open.
        EvaluationActivity again = open(EvaluationActivity.class, intent);
        click(again, R.id.tv_submit);
        waitFor(() -> "运单签收后可评价一次".equals(latestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void onlyBackWorksWhileTheDetailIsMissing() {
        // With no active network the detail is not loaded, and only the back button has to work.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VehicleOrderDetailActivity detail = open(VehicleOrderDetailActivity.class, new Intent().putExtra("id", "1"));
        // With no detail loaded, the phone button starts nothing.
        click(detail, R.id.iv_phone);
        assertNull(nextStarted());
        click(detail, R.id.iv_left);
        assertTrue(detail.isFinishing());
    }
}
