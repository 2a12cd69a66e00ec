/*
 * Exercises registration and password change through their screens, reading the backend's last SMS
 * code for a phone to fill the code field. Successful flows end by logging in directly over the
 * API and checking its answer code, so server state is confirmed, not only what the app stored.
 * Validation tests fill one more field before each submit and compare the toasts in order. A
 * paused login screen resumed after the change shows how state stored in SecurityPrefs reaches it.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import freight.backend.FreightServer;

/** Register, change the password. */
public class RegisterAndPasswordTest extends AppTestBase {

    /**
     * Logs in with no token and asserts only the answer's numeric code; the tests expect 0 after a
     * successful flow and 2 for a password that was replaced.
     */
    private static void login(String phone, String pw, int code) {
        assertEquals(code, api(null, "common/login.do", "username", phone, "passwd", pw, "type", "1").get("code").getAsInt());
    }

    @Test
    public void registerWithAnSmsCodeThenLoginShowsTheNewAccount() {
        String phone = newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_get_verification_code);
        // The code exists only once the server has handled the request the click sent, so the test
        // waits for lastSmsCode to be non-null before typing it.
        waitFor(() -> FreightServer.lastSmsCode(phone) != null);
        type(register, R.id.et_verification_code, FreightServer.lastSmsCode(phone));
        type(register, R.id.et_pw, "secret1");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tv_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功", latestToast());

        // The login screen is opened with the intent that registration started, and that intent is
        // how the phone and password arrive prefilled.
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        assertEquals(phone, text(login, R.id.et_phone));
        assertEquals("secret1", text(login, R.id.et_pw));
        login(phone, "secret1", 0);
    }

    @Test
    public void registerChecksEachFieldTheAgreementAndTheCodeCountsDownAndOpensItsPages() {
        RegisterActivity register = open(RegisterActivity.class);
        // Each submit has one more field filled than the last, so each toast names the first field
        // still missing, ending with the unchecked agreement.
        click(register, R.id.tv_get_verification_code);
        assertEquals("请输入手机号", latestToast());
        click(register, R.id.tv_register);
        assertEquals("请输入手机号", latestToast());
        type(register, R.id.et_phone, newPhone());
        click(register, R.id.tv_register);
        assertEquals("请输入验证码", latestToast());
        // 000000 was never sent by the server, so the final submit passes every local check and
        // fails with the server's wrong-code toast, leaving the screen open.
        type(register, R.id.et_verification_code, "000000");
        click(register, R.id.tv_register);
        assertEquals("请输入密码", latestToast());
        type(register, R.id.et_pw, "secret1");
        click(register, R.id.tv_register);
        assertEquals("请先同意协议", latestToast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tv_register);
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(register.isFinishing());

        TextView code = register.findViewById(R.id.tv_get_verification_code);
        // The countdown starts at 60 s and disables the button; idling the main looper for 61 s
        // runs it out, so the label resets and the button is enabled again.
        click(register, R.id.tv_get_verification_code);
        assertEquals("重新获取60s", code.getText().toString());
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());

        TextView agreement = register.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Each row holds the span's text, the url extra and the title extra of the page that span
        // opens, in the order the spans appear in the agreement text.
        String[][] pages = {{"《用户服务协议》", ApiUrls.serviceAgreementUrl, "用户服务协议"},
                {"《隐私政策》", ApiUrls.privacyPolicyUrl, "隐私政策"}, {"《用户授权协议》", ApiUrls.authorizationAgreementUrl, "用户授权协议"}};
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(pages[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(agreement);
            Intent page = nextStarted();
            assertEquals(pages[i][1], page.getStringExtra("url"));
            assertEquals(pages[i][2], page.getStringExtra("title"));
        }
        click(register, R.id.tv_get_tuijian_explain);
        assertEquals(ApiUrls.rewardRulesUrl, nextStarted().getStringExtra("url"));
    }

    @Test
    public void changePasswordFromSettingsWithAnSmsCode() {
        String phone = newPhone();
        signIn(newAccount(phone, 3));
        // The login screen is created and paused before the change, so it stands beneath the
        // settings screens; resuming it later shows whether it picks up the new password.
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().pause();
        click(open(SetActivity.class), R.id.rl_chang_pw);
        ChangePwActivity pw = open(ChangePwActivity.class, nextStarted());
        assertEquals("修改密码", text(pw, R.id.tv_title_bar));
        type(pw, R.id.et_phone, phone);
        click(pw, R.id.tv_get_verification_code);
        waitFor(() -> FreightServer.lastSmsCode(phone) != null);
        type(pw, R.id.et_verification_code, FreightServer.lastSmsCode(phone));
        type(pw, R.id.et_pw, "newpw789");
        type(pw, R.id.et_new_pw, "newpw789");
        click(pw, R.id.tv_register);
        waitFor(pw::isFinishing);
        assertEquals("密码修改成功", latestToast());
        assertEquals("newpw789", SecurityPrefs.getInstance().getString("login_pw", ""));
        // the login screen below shows the changed account when it comes back
        loginScreen.resume();
        assertEquals(phone, text(loginScreen.get(), R.id.et_phone));
        assertEquals("newpw789", text(loginScreen.get(), R.id.et_pw));
        // The new password logs in with code 0, while pw123456, which fresh accounts use in the
        // login tests, is now refused with 2.
        login(phone, "newpw789", 0);
        login(phone, "pw123456", 2);
    }

    @Test
    public void changePasswordChecksEachFieldAndThatBothPasswordsMatch() {
        ChangePwActivity pw = open(ChangePwActivity.class);
        click(pw, R.id.tv_get_verification_code);
        assertEquals("请输入手机号", latestToast());
        // fields[0] is 0, so the first step submits with nothing typed. Each later step types one
        // value into the next field. The last step types newpw780 after newpw789, so the passwords
        // differ only in their last character and the mismatch toast is expected.
        int[] fields = {0, R.id.et_phone, R.id.et_verification_code, R.id.et_pw, R.id.et_new_pw};
        String[][] steps = {{"", "请输入手机号"}, {newPhone(), "请输入验证码"}, {"123456", "请输入新密码"},
                {"newpw789", "请再次输入新密码"}, {"newpw780", "请确保两次输入密码一致"}};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(pw, fields[i], steps[i][0]);
            click(pw, R.id.tv_register);
            assertEquals(steps[i][1], latestToast());
        }
        assertFalse(pw.isFinishing());
    }
}
