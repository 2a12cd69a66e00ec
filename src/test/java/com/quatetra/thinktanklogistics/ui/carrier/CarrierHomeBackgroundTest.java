/*
 * Tests the background work a driver's carrier home starts: push registration, the keep-alive
 * prompt, and the work service that reports the device position to the backend. position() sets
 * the location AMapLocationClient reports before each test, and driver() creates and signs in a
 * role-5 account, verified through the API when asked. openHome() opens the home and idles the
 * main looper for a second. runWorkService() reads the services the home started, so the home must
 * be opened first, and runs the work service with the home's static daemonReady flag cleared, as
 * in a separate process. Reported positions are read from the user record on FreightServer.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.common.util.DaemonLibrary.MainWorkService;
import com.quasavel.daemon.watch.WatchService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import freight.backend.FreightServer;

public class CarrierHomeBackgroundTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow gives the order of services the application started; runWorkService() reads from
     * it.
     */
    private final ShadowApplication shadowApp = shadowOf(app);

    @Before
    public void position() {
        // The first report is expected to carry exactly these coordinates, 30.25 and 120.16.
        AMapLocationClient.setLocation(30.25, 120.16, "330106", "浙江省", "杭州市", "西湖区");
    }

    /** A driver (role 5), verified through the backend when asked, signed in as LoginActivity does. */
    private String driver(boolean verified) {
        String phone = newPhone();
        JsonObject login = newAccount(phone, 5);
        if (verified) {
            api(login.get("token").getAsString(), "carrier/driver_verify.do", "realname", "李四", "idcard", "330106199001011234",
                    "mobile", phone, "idcard_front", "f", "idcard_reverse", "r", "driving_license", "d");
            // After verifying, the account logs in again so the signed-in data carries the
            // verified status; an unverified driver keeps the registration login.
            login = login(phone);
        }
        signIn(login);
        return phone;
    }

    private CarrierHomeActivity openHome() {
        CarrierHomeActivity home = open(CarrierHomeActivity.class);
        // One second of main-looper time lets work the home posts with a delay run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** The work service as the system runs it: in its own ":work" process, where the home's static flag was never set. */
    private ServiceController<MainWorkService> runWorkService() {
        Intent started = shadowApp.getNextStartedService();
        while (started.getComponent().getClassName().contains("KeepLive")) started = shadowApp.getNextStartedService();
        assertEquals(MainWorkService.class.getName(), started.getComponent().getClassName());
        assertEquals(WatchService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Clearing the flag reproduces the work service's own process, where the home never set
        // it.
        CarrierHomeActivity.daemonReady = false;
        // create() then startCommand() runs the lifecycle as the system would, with start id 1.
        return Robolectric.buildService(MainWorkService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void verifiedDriverRegistersPushAndReportsItsPositionUntilTheServiceStops() {
        String phone = driver(true);
        // Push is stopped before the home opens, so the assertion below shows the home restarting
        // it.
        JPushInterface.stopPush(app);
        openHome();
        assertFalse(JPushInterface.isPushStopped(app));
        // The registration id reaching the user's jpush_id field shows that the home uploaded it.
        waitFor(() -> FreightServer.userField(phone, "jpush_id").equals(JPushInterface.getRegistrationID(app)));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertTrue(CarrierHomeActivity.daemonReady);

        ServiceController<MainWorkService> work = runWorkService();
        assertTrue(work.get().isWorkRunning());
        // Thirty seconds of main-looper time gives the service time to report; the backend must
        // then hold the set longitude and latitude as strings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> FreightServer.userField(phone, "longitude").equals("120.16"));
        assertEquals("30.25", FreightServer.userField(phone, "latitude"));

        // Moving the location and idling again must update the stored longitude, so reports repeat
        // rather than firing once.
        AMapLocationClient.setLocation(30.3, 120.2, "330106", "浙江省", "杭州市", "西湖区");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> FreightServer.userField(phone, "longitude").equals("120.2"));

        // Once destroyed, the service reports not running, and a further minute leaves its
        // longitude field empty.
        work.destroy();
        assertFalse(work.get().isWorkRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("", work.get().longitude);
    }

    @Test
    public void unverifiedDriverRunsTheServiceButReportsNothing() {
        String phone = driver(false);
        openHome();
        ServiceController<MainWorkService> work = runWorkService();
        // An unverified driver still gets a running service, but after a minute neither the
        // service nor the backend holds a longitude.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(work.get().isWorkRunning());
        assertEquals("", work.get().longitude);
        assertEquals("", FreightServer.userField(phone, "longitude"));
    }

    @Test
    public void keepAlivePromptShowsOnceAndBackClosesTheHome() {
        driver(true);
        CarrierHomeActivity home = openHome();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt is recognized by a fragment of its message about keeping the track service
        // running.
        assertTrue(shadowOf(prompt).getMessage().toString().contains("轨迹跟踪服务的持续运行"));
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));

        // Back on the home finishes it.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Resetting the dialog shadow before reopening means a null latest dialog shows that the
        // prompt did not appear a second time.
        ShadowAlertDialog.reset();
        openHome();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
