/*
 * Covers the settings screen, the web page screen, logout, forced logout, feedback and the forced
 * update, each against the backend through the base class helpers. Several checks read Robolectric
 * shadows rather than the screens: WebView headers, stopped services, connectivity and package
 * info. Both logout paths end with the stored token empty and the login screen started.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quasavel.daemon.watch.WatchService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/** Settings, web pages, logout (own and forced), feedback, the version update. */
public class SettingsAndFeedbackTest extends AppTestBase {

    @Test
    public void settingsOpenTheRulesAndAboutPagesWithTheTokenSentOnlyToTheApiHost() {
        // The token is kept so it can be compared with the header the about page sends.
        String token = signIn(newAccount(newPhone(), 3));
        SetActivity set = open(SetActivity.class);
        click(set, R.id.rl_set_statement_and_terms);
        Intent rules = nextStarted();
        assertEquals(ApiUrls.allRulesUrl, rules.getStringExtra("url"));
        assertEquals("声明与条款", rules.getStringExtra("title"));
        click(set, R.id.rl_set_about);
        BaseWebActivity about = open(BaseWebActivity.class, nextStarted());
        assertEquals("关于我们", text(about, R.id.tv_title_bar));
        WebView page = about.findViewById(R.id.webView);
        assertEquals(ApiUrls.aboutUsUrl, shadowOf(page).getLastLoadedUrl());
        // A page at the API's about url carries the session token as a header; a page on another
        // host gets no token, only a referer equal to ApiUrls.baseHost.
        assertEquals(token, shadowOf(page).getLastAdditionalHttpHeaders().get("token"));

        BaseWebActivity other = open(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", "https://pages.invalid/news.html"));
        Map<String, String> headers = shadowOf((WebView) other.findViewById(R.id.webView)).getLastAdditionalHttpHeaders();
        assertFalse(headers.containsKey("token"));
        assertEquals(ApiUrls.baseHost, headers.get("referer"));
    }

    @Test
    public void logoutStopsTheDriversDaemonEndsTheSessionOnTheServerAndReturnsToLogin() {
        String phone = newPhone();
        String token = newAccount(phone, 5).get("token").getAsString();
        // The account is verified as a driver and signed in again before logout; daemonReady is
        // set by hand so the test can see logout reset it.
        api(token, "carrier/driver_verify.do", "realname", "王五", "idcard", "110101199001011234", "mobile", phone,
                "idcard_front", "f.jpg", "idcard_reverse", "r.jpg", "driving_license", "d.jpg");
        token = signIn(login(phone));
        CarrierHomeActivity.daemonReady = true;
        click(open(SetActivity.class), R.id.sign_out);

        Intent login = started(LoginActivity.class);
        // The login intent has to clear the task, so no signed-in screen stays beneath it; after
        // logout the token pref is empty and the role is 0.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SecurityPrefs.getInstance().getString("token", ""));
        assertEquals(0, MyApplication.getRole());
        assertFalse(CarrierHomeActivity.daemonReady);
        assertEquals(WatchService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // old is an effectively final copy for the lambda. The server side of the logout is
        // confirmed by waiting until account.do answers code 1 for the old token.
        String old = token;
        waitFor(() -> api(old, "common/account.do").get("code").getAsInt() == 1);
    }

    @Test
    public void anAnswerWithCode1LogsOutAndReturnsToLogin() {
        String token = signIn(newAccount(newPhone(), 3));
        // Ending the session on the server first makes the feedback submit get an answer with code
        // 1, which the app treats as an expired login: it starts login, shows the expired toast
        // and clears token and login_info.
        api(token, "common/logout.do");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.et_feedback, "很好用");
        click(feedback, R.id.tv_submit);
        started(LoginActivity.class);
        assertTrue(toasts().contains("登录已失效，请重新登录"));
        assertEquals("", SecurityPrefs.getInstance().getString("token", ""));
        assertEquals("", SecurityPrefs.getInstance().getString("login_info", ""));
    }

    @Test
    public void feedbackIsSentThenTheScreenCloses() {
        signIn(newAccount(newPhone(), 3));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title_bar));
        type(feedback, R.id.et_feedback, "很好用");
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", latestToast());
    }

    @Test
    public void feedbackShowsTheEmptyTextCheckTheServersMessageAndTheNoNetworkHint() {
        signIn(newAccount(newPhone(), 3));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // An empty field is refused locally with the hint text. Whitespace passes that check and
        // is refused by the server, whose message is then awaited.
        click(feedback, R.id.tv_submit);
        assertEquals("在这里输入反馈意见", latestToast());
        type(feedback, R.id.et_feedback, "   ");
        click(feedback, R.id.tv_submit);
        waitFor(() -> "请填写反馈意见".equals(latestToast()));

        Application app = RuntimeEnvironment.getApplication();
        // With no active network the submit is refused before any request, with the no-network
        // toast, and the screen stays open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(feedback, R.id.et_feedback, "很好用");
        click(feedback, R.id.tv_submit);
        assertEquals("网络不可用，请检查网络连接", latestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void anOlderVersionGetsTheForcedUpdateWhichDownloadsAndInstallsThePackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // versionCode 0 makes the installed app older than the version the server offers, so the
        // home screen shows the update dialog with its negative button gone.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        signIn(newAccount(newPhone(), 3));
        open(CarrierHomeActivity.class);
        Dialog[] update = new Dialog[1];
        // The dialog appears only after a server answer, so the shown dialogs are scanned until
        // one showing ConfirmDialog is found; the one-element array lets the lambda hand it out.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ConfirmDialog && d.isShowing()) update[0] = d;
            return update[0] != null;
        });
        assertEquals("发现新版本1.0", ((android.widget.TextView) update[0].findViewById(R.id.confirm_message)).getText().toString());
        assertEquals(View.GONE, update[0].findViewById(R.id.confirm_negative).getVisibility());
        update[0].findViewById(R.id.confirm_positive).performClick();

        Intent[] install = new Intent[1];
        waitFor(() -> {
            // Each pass drains the started intents and keeps an ACTION_VIEW one. The install
            // intent must point at app.apk through the file provider, carry the package-archive
            // type and grant read permission, and the downloaded file in the external cache dir
            // must be non-empty.
            for (Intent i; (i = nextStarted()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("content://com.quatetra.carrier.fileprovider/apk/app.apk", install[0].getDataString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(new File(app.getExternalCacheDir(), "app.apk").length() > 0);
    }
}
