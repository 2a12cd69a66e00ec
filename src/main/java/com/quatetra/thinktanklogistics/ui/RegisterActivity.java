/*
 * Lets a new user register with a phone number, an SMS code, a password and an optional referral
 * code. Requesting a code checks the phone field, starts a countdown on the button and posts
 * request 16777220; registering validates all inputs into the phone, verificationCode and password
 * fields, then posts request 16777221 with them. When registration succeeds, the phone and
 * password are saved in SecurityPrefs under login_phone and login_pw, the server message is shown
 * and the screen switches to LoginActivity. The agreement text carries three clickable spans that
 * open web pages, and any failure toasts resultMessage.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.CountdownButton;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.et_tuijian_code)
    EditText etTuijianCode;


    /**
     * Filled by checkPhone or checkInput; requestVerificationCode and onSuccess read it
     * afterwards.
     */
    String phone;
    String verificationCode;
    /**
     * Set by checkInput and read back in onSuccess to be saved.
     */
    String password;
    SecurityPrefs spUtils;
    /**
     * Replaced by a new countdown each time a code is requested.
     */
    CountdownButton countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        spUtils = SecurityPrefs.getInstance();
        // The version label is the resource prefix followed by the app's version name.
        tvVersion.setText(MyApplication.getResString(R.string.tv_version)+CallUtil.getVersionName(this));
        setAgreementLinks();
    }
    private void setAgreementLinks() {
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWeb(ApiUrls.serviceAgreementUrl, "用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Only the underline is turned off; the rest of the link styling from the base
                // class is kept.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWeb(ApiUrls.privacyPolicyUrl, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan authorizationAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWeb(ApiUrls.authorizationAgreementUrl, "用户授权协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The resource string must be at least 52 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(MyApplication.getResString(R.string.tv_agreement));
        // The three ranges are adjacent, [30,38), [38,44) and [44,52); exclusive flags keep text
        // inserted at a boundary out of the span.
        spannableString.setSpan(serviceAgreementSpan, 30, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(authorizationAgreementSpan, 44, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);
        // A transparent highlight hides the background otherwise drawn behind a pressed link.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_to_login, R.id.tv_contact_customer_service,R.id.tv_get_tuijian_explain, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
                toLogin();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_contact_customer_service:
                CallUtil.callCustomerService(this);
                break;
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;
            case R.id.tv_get_tuijian_explain:
                openWeb(ApiUrls.rewardRulesUrl,"奖励规则");
                break;
        }
    }

    void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // (0, 0) disables the transition animation, and finish keeps Back from returning to this
        // screen.
        overridePendingTransition(0, 0);
        finish();
    }

    void requestVerificationCode() {
        if (checkPhone()) {
            // A new countdown is built for each request that passes checkPhone and is started
            // before the request is sent, whatever its outcome.
            countDownTimer = new CountdownButton(tvGetVerificationCode, "重新获取", 60, 1);
            countDownTimer.setOnFinishListener(new CountdownButton.OnFinishListener() {
                @Override
                public void onFinish() {
                    // The binding's unbind nulls this field, so the countdown may end after the
                    // screen is gone.
                    if (tvGetVerificationCode != null)
                        tvGetVerificationCode.setText(getString(R.string.tv_btn_get_verification_code));
                }
            });
            countDownTimer.startCountdown();
            // onSuccess has no branch for 16777220, so a successful send shows nothing here; a
            // failure shows resultMessage.
            HttpHelper.getInstance().post(16777220, ApiRequests.createSmsCodeRequest(phone), this);
        }
    }

    boolean checkPhone() {
        phone = etPhone.getText().toString();
        // Only emptiness is checked; the number's format is not.
        if (ValidationUtils.isEmpty(phone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_phone));
            return false;
        }

        return true;
    }

    void register() {
        if (checkInput()) {
        // The referral code is read straight from its field and may be empty.
        HttpHelper.getInstance().post(16777221, ApiRequests.createRegisterRequest(phone, password, verificationCode,etTuijianCode.getText().toString()), this);
        }
    }

    /**
     * Checks run in order: phone, code, password, agreement box, and the first failure shows its
     * hint and returns false. Example: phone filled and code empty gives the code hint, and the
     * password is never checked.
     */
    boolean checkInput() {
        phone = etPhone.getText().toString();
        verificationCode = etVerificationCode.getText().toString();
        password = etPw.getText().toString();
        if (ValidationUtils.isEmpty(phone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_phone));
            return false;
        }
        if (ValidationUtils.isEmpty(verificationCode)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_verification_code));
            return false;
        }
        if (ValidationUtils.isEmpty(password)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_pw));
            return false;
        }
        if (!checkbox.isChecked()){
            ToastUtil.showCustomToast("请先同意协议");
            return false;
        }
        return true;
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        if (result.requestCode == 16777221) {
            BaseBean bean = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
            // These are the values from the last checkInput, the same ones just sent.
            spUtils.saveString("login_phone", phone);
            spUtils.saveString("login_pw", password);
            ToastUtil.showCustomToast(bean.msg);
            // toLogin finishes this screen after starting LoginActivity.
            toLogin();
        }

    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * Opens BaseWebActivity with only title and url extras.
     */
    void openWeb(String url,String title){
        Intent intent=new Intent(this, BaseWebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
