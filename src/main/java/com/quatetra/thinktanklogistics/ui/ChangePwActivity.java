/*
 * Screen for resetting the password with a phone number and an SMS verification code.
 * onViewClicked dispatches taps: the two eye icons toggle password masking, one button requests a
 * code and starts a countdown, and tv_register validates all fields and posts the change request.
 * The check methods fill the fields phone and password when a request is sent, and onSuccess reads
 * them again. On a successful change it stores them under login_phone and login_pw, shows the
 * server message and closes the screen.
 */
package com.quatetra.thinktanklogistics.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.util.CountdownButton;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;

public class ChangePwActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.iv_show_pw)
    ImageView ivShowPw;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.iv_new_show_pw)
    ImageView ivNewShowPw;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    SecurityPrefs spUtils;
    /**
     * Each flag tracks whether its field currently shows plain text; both start false, which
     * matches masked input.
     */
    boolean pwVisible = false;
    boolean newPwVisible = false;

    /**
     * Hold the values last read by checkPhone or checkInput; onSuccess saves phone and password
     * from here, not from the EditTexts.
     */
    String phone, verificationCode, password, confirmPassword;


    @OnClick({R.id.iv_left, R.id.iv_show_pw, R.id.iv_new_show_pw, R.id.tv_get_verification_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_show_pw:
                // The icon and transformation are chosen from the old state and then the flag
                // flips: with pwVisible false, the field switches to plain text and the flag
                // becomes true.
                ivShowPw.setImageResource(pwVisible ? R.mipmap.iv_yincang : R.mipmap.iv_xianshi);
                etPw.setTransformationMethod(pwVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                pwVisible = !pwVisible;
                break;
            case R.id.iv_new_show_pw:
                // The same toggle for the confirmation field, using its own flag.
                ivNewShowPw.setImageResource(newPwVisible ? R.mipmap.iv_yincang : R.mipmap.iv_xianshi);
                etNewPw.setTransformationMethod(newPwVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                newPwVisible = !newPwVisible;
                break;
            case R.id.tv_register:
                changePassword();
                break;
            case R.id.tv_get_verification_code:
                sendVerificationCode();
                break;

        }
    }


    @Override
    public void initView() {
        spUtils = SecurityPrefs.getInstance();
        tvTitleBar.setText(R.string.tv_set_change_pw);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.iv_back);
    }



    void sendVerificationCode() {
        // Only an empty phone number is rejected here; no format check is made before the code is
        // requested.
        if (checkPhone()) {
            // The countdown starts before the request is sent and runs whether or not the request
            // succeeds; when it ends, the label goes back to the default text.
            CountdownButton countdownButton = new CountdownButton(tvGetVerificationCode, "重新获取", 60, 1);
            countdownButton.setOnFinishListener(new CountdownButton.OnFinishListener() {
                @Override
                public void onFinish() {
                    tvGetVerificationCode.setText(getString(R.string.tv_btn_get_verification_code));
                }
            });
            countdownButton.startCountdown();

            // The SMS request's result has no case in onSuccess, so only the base class handles
            // it, and a failure shows its message through onFailure.
            HttpHelper.getInstance().post(16777222, ApiRequests.createSmsCodeRequest(phone), this);
        }

    }


    boolean checkPhone() {
        phone = etPhone.getText().toString();
        if (ValidationUtils.isEmpty(phone)) {

            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_phone));
            return false;
        } else {
            return true;
        }
    }

    void changePassword() {
        // The request is posted only when every field passes checkInput, which also fills the
        // phone, password and verificationCode used here.
        if (checkInput()) {
            HttpHelper.getInstance().post(16777223, ApiRequests.createPasswordChangeRequest(phone, password, verificationCode), this);
        }
    }


    boolean checkInput() {
        phone = etPhone.getText().toString();
        verificationCode = etVerificationCode.getText().toString();
        password = etPw.getText().toString();
        confirmPassword = etNewPw.getText().toString();
        // Checks run in field order and stop at the first problem, so only one toast is shown:
        // with phone and code filled but the new password empty, only tv_hint_new_pw appears.
        if (ValidationUtils.isEmpty(phone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_phone));
            return false;
        } else if (ValidationUtils.isEmpty(verificationCode)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_verification_code));
            return false;
        } else if (ValidationUtils.isEmpty(password)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_new_pw));
            return false;
        } else if (ValidationUtils.isEmpty(confirmPassword)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_new_pw_now));
            return false;
        }
        else if (!password.equals(confirmPassword)) {
            ToastUtil.showCustomToast("请确保两次输入密码一致");
            return false;
        }


        return true;
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            // Only the change request's code is handled; any other successful result gets no
            // further handling after super.onSuccess.
            case 16777223:
                spUtils.saveString("login_phone", phone);
                spUtils.saveString("login_pw", password);
                // The response body is parsed as BaseBean so its msg field can be shown before the
                // screen closes.
                BaseBean info = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
                ToastUtil.showCustomToast(info.msg);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Every failed request, whether for the code or the change, shows the server's error text.
        ToastUtil.showCustomToast(error.resultMessage);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pw;
    }
}
