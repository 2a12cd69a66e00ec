/*
 * Tests a driver's vehicle order detail and the loading and unloading screen it opens. The tests
 * cover entered weights, the weighbridge photo, the loading area, the statuses the backend stores,
 * the shipping report that LocationOpenApi tracks by vehicle order number, cancellation with a
 * reason, and the calls, navigation, track and permit reached from the detail. take() returns the
 * vehicle order id that screens receive as the "id" extra, and stored() reads the backend's
 * vehicle_order back. Stored transport_status goes to 3 after loading and 4 after unloading, while
 * cancelling sets 7. The @Before grants camera and storage permissions before each test, so the
 * photo steps run with them already granted.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CarrierVehicleOrderDetailActivityTest extends CarrierTestBase {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    private static JsonObject stored(Carrier c, String vorder) {
        // Fetches the vehicle order from the backend so assertions check stored values rather than
        // screen text.
        return api(c.t, "carrier/vehicle_order.do", "id", vorder).getAsJsonObject("vehicle_order");
    }

    @Test
    public void theDriverLoadsAndUnloadsWithWeightsAndNotesWhileTheShippingIsReported() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = take(c, order);
        CarrierHomeActivity home = home(2);
        // The taken order is the single row of home tab 2, and its button opens the detail.
        waitFor(() -> rows(home.getWindow().getDecorView()).size() == 1);
        click(row(home.getWindow().getDecorView(), 0).findViewById(R.id.tv_btn));
        CarrierVehicleOrderDetailActivity detail = openNext(CarrierVehicleOrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).equals("待装车"));
        // The vehicle order number is kept to query the shipping report afterwards.
        String no = text(detail, R.id.vehicle_order_no);

        click(detail.findViewById(R.id.tv_grabbing));
        OrderLoadingOrUnActivity loading = openNext(OrderLoadingOrUnActivity.class);
        // Half a second of main-looper time is given before the popup is used; its submit
        // dismisses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(popup().findViewById(R.id.tv_submit));
        type(loading, R.id.unloading_weight, "30");
        // shoot() attaches a photo through the screen's photo area.
        shoot(loading, loading.findViewById(R.id.rl));
        click(loading.findViewById(R.id.tv_country));
        waitFor(() -> loading.findViewById(android.R.id.content).findViewWithTag("options1") != null);
        // Picking indexes 1, 0 and 1 on the area wheels yields the driver_area stored below:
        // province, city and district names joined with no separator.
        pick(loading.findViewById(android.R.id.content), 1, 0, 1);
        type(loading, R.id.et_address, "货场1号");
        click(loading.findViewById(R.id.tv_grabbing));
        waitFor(loading::isFinishing);
        // Confirming loading starts the shipping report for this vehicle order number.
        assertTrue(LocationOpenApi.isShipping(no));
        JsonObject v = stored(c, vorder);
        assertEquals(3, v.get("transport_status").getAsInt());
        // The weight is stored as the string typed, 30, and a non-empty loading note is recorded.
        assertEquals("30", v.get("loading_weight").getAsString());
        assertEquals("河北省石家庄市桥西区", v.get("driver_area").getAsString());
        assertFalse(v.get("loading_weighting_note").getAsString().isEmpty());

        // A new detail built from the same intent reloads the order and shows the next step.
        CarrierVehicleOrderDetailActivity again = open(CarrierVehicleOrderDetailActivity.class, detail.getIntent());
        waitFor(() -> text(again, R.id.tv_status).equals("待送达"));
        click(again.findViewById(R.id.tv_grabbing));
        OrderLoadingOrUnActivity unloading = openNext(OrderLoadingOrUnActivity.class);
        // The same screen now carries the unloading title and hides the address section.
        assertEquals("卸车确认", text(unloading, R.id.tv_title_bar));
        assertEquals(View.GONE, unloading.findViewById(R.id.ll_address).getVisibility());
        type(unloading, R.id.unloading_weight, "29.5");
        shoot(unloading, unloading.findViewById(R.id.rl));
        click(unloading.findViewById(R.id.tv_grabbing));
        waitFor(unloading::isFinishing);
        // Confirming unloading stops the shipping report, and the stored status becomes 4.
        assertFalse(LocationOpenApi.isShipping(no));
        assertEquals(4, stored(c, vorder).get("transport_status").getAsInt());
    }

    @Test
    public void loadingChecksAndCancellingWithAReason() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = take(c, order);
        CarrierVehicleOrderDetailActivity detail = open(CarrierVehicleOrderDetailActivity.class, new Intent().putExtra("id", vorder));
        waitFor(() -> text(detail, R.id.tv_status).equals("待装车"));
        click(detail.findViewById(R.id.tv_grabbing));
        OrderLoadingOrUnActivity declined = openNext(OrderLoadingOrUnActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Closing the popup with its delete icon declines the step and finishes the loading
        // screen.
        click(popup().findViewById(R.id.iv_delete));
        assertTrue(declined.isFinishing());

        click(detail.findViewById(R.id.tv_grabbing));
        OrderLoadingOrUnActivity loading = openNext(OrderLoadingOrUnActivity.class);
        click(loading.findViewById(R.id.tv_grabbing));
        // The weight is checked first, then the photo; the weight toast is asserted at once, while
        // the photo toast is waited for.
        assertEquals("请输入原发重量", latestToast());
        type(loading, R.id.unloading_weight, "30");
        click(loading.findViewById(R.id.tv_grabbing));
        waitFor(() -> "请上传磅单照片".equals(latestToast()));
        assertFalse(loading.isFinishing());

        click(detail.findViewById(R.id.tv_btn_edit));
        // In this state the detail's edit button cancels the order, and its popup lists four
        // reasons.
        waitFor(() -> popup() != null && popup().findViewById(R.id.recyclerView) != null && rows(popup()).size() == 4);
        View reasons = popup();
        click(reasons.findViewById(R.id.tv_submit));
        // Submitting without a chosen reason is refused with a toast.
        assertEquals("请选择一个取消原因", latestToast());
        click(row(reasons, 1));
        // Picking row 1 and submitting finishes the detail.
        click(reasons.findViewById(R.id.tv_submit));
        waitFor(detail::isFinishing);
        JsonObject v = stored(c, vorder);
        assertEquals(7, v.get("transport_status").getAsInt());
        // The chosen reason's text is stored as status_note, next to status 7.
        assertEquals("司机临时有事", v.get("status_note").getAsString());
    }

    @Test
    public void beforeTheDetailHasLoadedBackAndTheServiceCallStillWork() {
        Shipper s = shipper();
        // The order is taken by a role-5 driver with a vehicle, and a separate verified role-4
        // carrier is created before the detail opens.
        String vorder = take(carrierWithVehicle(5, "王师傅"), order(s.t, s.c, FROM, TO, 1));
        verifiedCarrier(4);
        CarrierVehicleOrderDetailActivity detail = open(CarrierVehicleOrderDetailActivity.class, new Intent().putExtra("id", vorder));
        settle();
        click(detail.findViewById(R.id.tv_more));
        click(detail.findViewById(R.id.iv_right2));
        // The service icon dials the fixed service number, and the back icon finishes the screen.
        assertEquals("tel:400-000-0000", nextStarted().getDataString());
        click(detail.findViewById(R.id.iv_left));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theDetailCallsNavigatesAndOpensTheTrackAndThePermit() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(4);
        String vorder = take(c, order);
        CarrierVehicleOrderDetailActivity detail = open(CarrierVehicleOrderDetailActivity.class,
                new Intent().putExtra("id", vorder).putExtra("isBtn", false));
        waitFor(() -> text(detail, R.id.tv_status).equals("待装车"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_btn).getVisibility());
        click(detail.findViewById(R.id.tv_contact_phone));
        // The contact dials the shipper's phone and the loading phone dials the fixture's number.
        assertEquals("tel:" + s.phone, nextStarted().getDataString());
        click(detail.findViewById(R.id.iv_loading_phone));
        assertEquals("tel:13800000000", nextStarted().getDataString());

        click(detail.findViewById(R.id.iv_receipt_address));
        // Without a map app installed, navigation only shows a toast.
        assertEquals("您尚未安装地图APP", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // After a package with the AMap name is installed, navigation starts an AMap URI with the
        // destination coordinates.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(detail.findViewById(R.id.iv_receipt_address));
        String navi = nextStarted().getDataString();
        assertTrue(navi, navi.startsWith("androidamap://navi?") && navi.contains("&lat=37.87&lon=112.55"));

        click(detail.findViewById(R.id.tv_more));
        Intent more = nextStarted();
        assertEquals(CarrierConsignorOrderDetailActivity.class.getName(), more.getComponent().getClassName());
        // More opens the consignor order detail with type 1.
        assertEquals(1, more.getIntExtra("type", 0));

        click(detail.findViewById(R.id.webviewView));
        TransportActivity track = openNext(TransportActivity.class);
        // The track screen loads the backend's vehicle track URL for this order and repeats the
        // order number and cargo name.
        assertTrue(track.getIntent().getStringExtra("url").endsWith("/common/vehicle_track.do?id=" + vorder));
        assertEquals("运单号：" + text(detail, R.id.vehicle_order_no), text(track, R.id.no));
        assertEquals("煤炭", text(track, R.id.name));

        click(detail.findViewById(R.id.iv_right));
        TransportPermitActivity permit = openNext(TransportPermitActivity.class);
        waitFor(() -> text(permit, R.id.tv_realname).equals("张师傅"));
        assertEquals("河北省/石家庄市/长安区", text(permit, R.id.birth_place));
        // The plate is the prefix plus the phone from index 6; for phone 13912345678 that is
        // 45678.
        assertEquals("冀A" + c.phone.substring(6), text(permit, R.id.tv_vehicle_number));
    }

    @Test
    public void editingTheLoadingNoteChangesTheWeightAndKeepsTheShippingAsItWas() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        Carrier c = carrier(5);
        String vorder = take(c, order);
        // weigh() records loading at 30 through the API, so the detail's edit button offers to
        // edit the weighbridge note.
        weigh(c, vorder, "loading", "30");
        CarrierVehicleOrderDetailActivity detail = open(CarrierVehicleOrderDetailActivity.class, new Intent().putExtra("id", vorder));
        waitFor(() -> text(detail, R.id.tv_btn_edit).equals("修改磅单"));
        click(detail.findViewById(R.id.tv_btn_edit));
        OrderLoadingOrUnActivity edit = openNext(OrderLoadingOrUnActivity.class);
        EditText weight = edit.findViewById(R.id.unloading_weight);
        // The edit screen is prefilled with the stored weight.
        assertEquals("30", weight.getText().toString());
        weight.setText("31");
        click(edit.findViewById(R.id.tv_grabbing));
        waitFor(edit::isFinishing);
        JsonObject v = stored(c, vorder);
        assertEquals("31", v.get("loading_weight").getAsString());
        // Only the weight changes: the status stays 3, and no shipping report is running, as after
        // the API weighing.
        assertEquals(3, v.get("transport_status").getAsInt());
        assertFalse(LocationOpenApi.isShipping(v.get("vehicle_order_no").getAsString()));
    }
}
