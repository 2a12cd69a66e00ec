/*
 * Checks where the app goes at launch, what application setup does, login with its role choice,
 * and the links on the login screen. launch judges routing by the next started intent once the
 * welcome screen has finished. The role tests log in through the screen and then confirm the
 * chosen role both in MyApplication and in a fresh API login. The app.userType system property
 * switches a test to the consignor side.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cn.jpush.android.api.JPushInterface;

import com.hdgq.locationlib.keeplive.KeepLiveWorkService;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.DaemonLibrary.MainWorkService;
import com.quatetra.thinktanklogistics.common.util.EncryptedSharedPreferences;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.carrier.RoleCarrierActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ErrorActivity;
import com.quatetra.thinktanklogistics.ui.consignor.RoleActivity;
import com.quasavel.daemon.watch.WatchTarget;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Start, log in, choose a role. */
public class StartAndLoginTest extends AppTestBase {

    /** Starts WelcomeActivity as the launcher does, with its permissions granted; answers the screen it opens after 3 s. */
    private static String launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the screen starts, so its run does not hinge on a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class));
        waitFor(welcome::isFinishing);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void startOpensLoginWhenNoOneIsLoggedInElseTheHomeOfTheUserType() {
        // No one is signed in at first, so login is expected. After userType switches to consignor
        // and an account made with 1 signs in, the consignor home is expected.
        assertEquals(LoginActivity.class.getName(), launch());
        System.setProperty("app.userType", "consignor");
        signIn(newAccount(newPhone(), 1));
        assertEquals(ConsignorHomeActivity.class.getName(), launch());
    }

    @Test
    public void applicationSetupRunsWholeAndTheWatchProcessSetsUpTheDaemon() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // onCreate has already run for the test application, so its crash config, push
        // registration id and started keep-alive service are checked as they stand.
        assertEquals(ErrorActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(KeepLiveWorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // workService is cleared so that the assertion after the second onCreate proves that run
        // set it.
        WatchTarget.workService = null;

        // Listing the current pid as the :watch process makes onCreate take its watch-process
        // path, which sets MainWorkService as the work service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.quatetra.carrier:watch", Process.myPid(), null)));
        app.onCreate();
        assertEquals(MainWorkService.class, WatchTarget.workService);
    }

    @Test
    public void loginWithoutRoleGoesToRoleChoiceThenTheChosenRoleToTheHome() {
        String phone = newPhone();
        // An account made with role 0 has no role chosen, so login leads to RoleCarrierActivity.
        // The token must match in SecurityPrefs and the login info. The phone is read back through
        // a new EncryptedSharedPreferences on security_prefs, to check it reached the stored file.
        newAccount(phone, 0);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pw, "pw123456");
        click(login, R.id.tv_login);
        Intent choice = started(RoleCarrierActivity.class);
        String token = SecurityPrefs.getInstance().getString("token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, MyApplication.getLoginInfo().token);
        assertEquals(phone, SecurityPrefs.getInstance().getString("login_phone", ""));
        assertEquals(phone, new EncryptedSharedPreferences(RuntimeEnvironment.getApplication(), "security_prefs",
                Context.MODE_PRIVATE).getAll().get("login_phone"));

        // Picking v_siji must give role 5 both in the app and on the server.
        click(open(RoleCarrierActivity.class, choice), R.id.v_siji);
        started(CarrierHomeActivity.class);
        assertEquals(5, MyApplication.getRole());
        assertEquals(5, login(phone).get("role").getAsInt());
    }

    @Test
    public void consignorWithoutRoleChoosesCompanyOrInformationDepartment() {
        System.setProperty("app.userType", "consignor");
        String phone = newPhone();
        newAccount(phone, 0);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pw, "pw123456");
        click(login, R.id.tv_login);
        // On the consignor side, tv_xxb_info gives role 2.
        click(open(RoleActivity.class, started(RoleActivity.class)), R.id.tv_xxb_info);
        started(ConsignorHomeActivity.class);
        assertEquals(2, MyApplication.getRole());
        assertEquals(2, login(phone).get("role").getAsInt());
    }

    @Test
    public void loginChecksItsFieldsAndThePasswordThenGoesHomeWhenTheRoleIsSet() {
        String phone = newPhone();
        newAccount(phone, 3);
        LoginActivity login = open(LoginActivity.class);
        // Each click has one more field filled, so the toasts name the missing phone, then the
        // missing password. A wrong password gets the server's toast, keeps the screen open and
        // stores no token. The right password with role 3 already set goes straight to the carrier
        // home.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", latestToast());
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_login);
        assertEquals("请输入密码", latestToast());
        type(login, R.id.et_pw, "wrong");
        click(login, R.id.tv_login);
        waitFor(() -> "密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SecurityPrefs.getInstance().getString("token", ""));

        type(login, R.id.et_pw, "pw123456");
        click(login, R.id.tv_login);
        started(CarrierHomeActivity.class);
        assertEquals(3, MyApplication.getRole());
    }

    @Test
    public void loginLinksToRegisterChangePasswordAndCustomerServiceAndRegisterLinksBack() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_pw);
        assertEquals(ChangePwActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login, R.id.tv_contact_customer_service);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // The links between login and register finish the screen they leave and start the other,
        // so only one of the two stays open.
        click(login, R.id.tv_to_register);
        assertTrue(login.isFinishing());

        RegisterActivity register = open(RegisterActivity.class, nextStarted());
        click(register, R.id.tv_to_login);
        assertTrue(register.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
