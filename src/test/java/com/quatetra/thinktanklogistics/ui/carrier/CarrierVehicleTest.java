/*
 * Runs the carrier's vehicle screens under Robolectric and checks the server's copy through direct
 * API calls after the UI steps. In the first test a verified carrier adds a vehicle through the
 * form with photos and dictionary pickers. The carrier then binds a driver through the list's
 * popup picker, unbinds the driver and deletes the vehicle. In the second test the form's
 * required-entry checks fire in a fixed order, and a partly filled vehicle is refused by the
 * server. That refused vehicle is then reopened in the editor and resubmitted until it passes.
 * Each account holds a single vehicle, so the first entry of the vehicle list API is the one under
 * test.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

/** Vehicles — add and verify with photos and dictionary pickers, bind and unbind a driver, edit a refused one, delete. */
public class CarrierVehicleTest extends CarrierTestBase {

    /**
     * The driver picker is a popup window rather than a view in the activity, so it is reached
     * through the application shadow, which records the latest popup.
     */
    static ShadowApplication popups() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Index 0 is used because each test's carrier owns exactly one vehicle at the points where
     * this is called.
     */
    static JsonObject vehicle() {
        return api(token(), "carrier/carrier_vehicle_list.do").getAsJsonArray("vehicle_list").get(0).getAsJsonObject();
    }

    @Test
    public void vehicleAddedWithPhotosAndPickersGetsADriverBoundUnboundAndIsDeleted() throws Exception {
        // A verified account of another role is created first so that its phone number can be
        // added as this carrier's driver; carrier_driver_add is keyed by that phone.
        String driverPhone = newPhone();
        verify(newAccount(driverPhone, 5).get("token").getAsString(), 5, driverPhone);
        verifiedCarrier(4);
        api(token(), "carrier/carrier_driver_add.do", "mobile", driverPhone);
        Activity vehicles = open(CarrierVehicleListActivity.class);
        click(vehicles, R.id.tv_right);
        // Opening the form with the intent the list button actually started gives it the adding
        // mode, which the title check below depends on.
        Activity add = open(VehicleVerifyActivity.class, nextStarted());
        assertEquals("添加车辆", text(add, R.id.tv_title_bar));
        type(add, R.id.vehicle_number, "鲁B12345");
        // The same index 1 is picked in all three dictionaries; the energy type picked here comes
        // back from the API as the value asserted after the list reloads.
        pick(add, R.id.vehicle_type, 1);
        pick(add, R.id.vehicle_energy_type, 1);
        pick(add, R.id.plate_color, 1);
        assertEquals("厢式货车", text(add, R.id.vehicle_type));
        type(add, R.id.vehicle_weight, "12.5");
        type(add, R.id.transport_certificate_number, "370200001");
        photo(add, R.id.rl_one);
        photo(add, R.id.rl_two);
        click(add, R.id.tv_save);
        // Saving waits for the server before finishing, so the toast is read only once the form is
        // finishing.
        waitFor(add::isFinishing);
        assertEquals("车辆认证已通过", latestToast());

        Activity again = open(CarrierVehicleListActivity.class);
        // The list fills asynchronously; waiting for exactly one row also shows that the save did
        // not create a duplicate.
        waitFor(() -> list(again).getChildCount() == 1);
        View row = list(again).getChildAt(0);
        assertEquals("审核通过", text(row, R.id.verify_status));
        assertEquals("柴油", vehicle().get("vehicle_energy_type").getAsString());
        // On a passed vehicle, tv3 opens the driver-binding popup.
        row.findViewById(R.id.tv3).performClick();
        waitFor(() -> popups().getLatestPopupWindow() != null);
        View popup = popups().getLatestPopupWindow().getContentView();
        RecyclerView drivers = popup.findViewById(R.id.recyclerView);
        waitFor(() -> drivers.getChildCount() == 1);
        // Submitting with no driver chosen only raises a toast and leaves the popup in place,
        // which is why the same popup view is used for the next clicks.
        popup.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择司机", latestToast());
        drivers.getChildAt(0).performClick();
        popup.findViewById(R.id.tv_submit).performClick();
        // The row is fetched again inside the wait because the adapter rebinds it when the list
        // reloads after binding.
        waitFor(() -> "绑定司机：张师傅".equals(text(list(again).getChildAt(0), R.id.driver_name)));
        idle();
        // With a driver bound, the same tv3 button unbinds instead of opening the picker, and the
        // row goes back to showing no driver.
        list(again).getChildAt(0).findViewById(R.id.tv3).performClick();
        waitFor(() -> "绑定司机：未绑定司机".equals(text(list(again).getChildAt(0), R.id.driver_name)));
        // the picker opened again offers a driver added since
        popup.findViewById(R.id.tv_cancel).performClick();
        // A second driver is added only now, so a count of two below shows that the picker reloads
        // its drivers each time it opens.
        api(token(), "carrier/carrier_driver_add.do", "mobile", CarrierDriverTest.driver());
        list(again).getChildAt(0).findViewById(R.id.tv3).performClick();
        settle();
        assertEquals(2, rows(popup()).size());
        idle();
        // tv2 deletes the vehicle; the empty list and the empty API result together show it is
        // gone on both sides.
        list(again).getChildAt(0).findViewById(R.id.tv2).performClick();
        waitFor(() -> list(again).getChildCount() == 0);
        assertEquals(0, api(token(), "carrier/carrier_vehicle_list.do").getAsJsonArray("vehicle_list").size());
    }

    // The form names the first missing entry; a refused vehicle opens for editing and passes once complete.
    @Test
    public void refusedVehicleIsEditedUntilItPasses() throws Exception {
        // Nothing is typed before the first save, so the plate number is the first entry the form
        // checks.
        verifiedCarrier(3);
        Activity add = open(VehicleVerifyActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请输入车牌号码", latestToast());
        type(add, R.id.vehicle_number, "冀A54321");
        // Pickers and expected toasts are paired by index. Each save names the first dictionary
        // still unpicked, and picking index 0 clears that check before the next round.
        int[] pickers = {R.id.vehicle_type, R.id.vehicle_energy_type, R.id.plate_color};
        String[] asks = {"请选择车辆类型", "请选择车辆能源类型", "请选择车牌颜色"};
        for (int i = 0; i < pickers.length; i++) {
            click(add, R.id.tv_save);
            assertEquals(asks[i], latestToast());
            pick(add, pickers[i], 0);
        }
        click(add, R.id.tv_save);
        // Photos are checked only after every picker is set. A single photo is enough to get past
        // this client check, and the server then refuses the incomplete vehicle.
        assertEquals("请提交所有必填证件照", latestToast());
        photo(add, R.id.rl_one);
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        // Only the start of the refusal toast is fixed; it lists the missing transport number,
        // rated load and transport-certificate photo.
        assertTrue(latestToast().startsWith("车辆认证未通过：缺少道路运输证号、核定载质量、道路运输证照片"));

        Activity vehicles = open(CarrierVehicleListActivity.class);
        waitFor(() -> list(vehicles).getChildCount() == 1);
        assertEquals("审核失败", text(list(vehicles).getChildAt(0), R.id.verify_status));
        click(list(vehicles).getChildAt(0).findViewById(R.id.tv3));
        // A refused vehicle offers no driver binding, so tv3 opens no popup.
        assertNull(popups().getLatestPopupWindow());
        click(list(vehicles).getChildAt(0).findViewById(R.id.tv1));
        // tv1 starts the editor; using the started intent passes along whatever identifies the
        // vehicle.
        Intent edit = nextStarted();
        VehicleVerifyActivity editor = open(VehicleVerifyActivity.class, edit);
        // The editor fills its fields only after loading the vehicle, so waiting for the plate
        // number makes the following reads meaningful.
        waitFor(() -> "冀A54321".equals(text(editor, R.id.vehicle_number)));
        assertEquals("编辑车辆信息", text(editor, R.id.tv_title_bar));
        // the stored type goes back by its dictionary key, not by the text shown
        assertEquals("普通货车", text(editor, R.id.vehicle_type));
        // Saving sends the dictionary key kept in vehicleTypeKey, so a wrong key would store a
        // different type even while the right text is shown.
        assertEquals("H01", editor.vehicleTypeKey);
        assertEquals("重新提交", text(editor, R.id.tv_verify_two_status));
        type(editor, R.id.vehicle_weight, "30");
        type(editor, R.id.transport_certificate_number, "130100002");
        photo(editor, R.id.rl_one);
        photo(editor, R.id.rl_two);
        click(editor, R.id.tv_save);
        waitFor(editor::isFinishing);
        assertEquals("车辆认证已通过", latestToast());
        // Status 2 is the passed state, the same value the verification tests expect after
        // approval.
        assertEquals(2, vehicle().get("verify_status").getAsInt());
        assertEquals("普通货车", vehicle().get("vehicle_type").getAsString());
        assertFalse(vehicle().get("vehicle_id").getAsString().isEmpty());
    }
}
