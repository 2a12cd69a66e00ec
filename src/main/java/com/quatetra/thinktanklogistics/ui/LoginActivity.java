/*
 * Login screen: refills the phone and password fields on each resume, checks that both are filled,
 * and posts a password login. On success it stores the token and the credentials in SecurityPrefs,
 * then opens one of four screens chosen from the user type and the returned role. Register,
 * forgot-password and customer-service actions also start here.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.carrier.RoleCarrierActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.RoleActivity;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Copied from the fields in login() and read back in onSuccess, so the saved credentials are
     * the ones sent.
     */
    String phone;
    String password;
    SecurityPrefs spUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        spUtils = SecurityPrefs.getInstance();
        // Label text followed by the app's version name.
        tvVersion.setText(MyApplication.getResString(R.string.tv_version) + CallUtil.getVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register and change password leave the account here for the next login.
        etPhone.setText(spUtils.getString("login_phone", ""));
        etPw.setText(spUtils.getString("login_pw", ""));
    }

    @OnClick({R.id.tv_login, R.id.tv_to_register, R.id.tv_forget_pw, R.id.tv_contact_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_to_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // A zero enter and exit animation switches to registration with no transition, and
                // finish() takes login off the back stack.
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.tv_forget_pw:
                // Login is not finished here, so Back from changing the password returns to this
                // screen.
                startActivity(new Intent(this, ChangePwActivity.class));
                break;
            case R.id.tv_contact_customer_service:
                CallUtil.callCustomerService(this);
                break;
        }
    }

    /**
     * Stops at the first empty field with a hint toast, phone checked before password; the request
     * code posted is the one onSuccess matches.
     */
    void login() {
        phone = etPhone.getText().toString();
        password = etPw.getText().toString();
        if (ValidationUtils.isEmpty(phone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_phone));
            return;
        }
        if (ValidationUtils.isEmpty(password)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_hint_pw));
            return;
        }
        // type 1 logs in with the password, type 2 with an SMS code
        HttpHelper.getInstance().post(16777219, ApiRequests.createLoginRequest(phone, password, null, 1), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // Results under any other request code are ignored.
        if (result.requestCode == 16777219) {
            LoginBean bean = GsonUtils.getGson().fromJson(result.data, LoginBean.class);
            // Saved before the screen switch, so a later resume or relaunch refills the same
            // account.
            spUtils.saveString("token", bean.token);
            spUtils.saveString("login_phone", phone);
            spUtils.saveString("login_pw", password);
            MyApplication.saveLoginInfo(bean);
            // The user type, not the login result, picks between carrier and consignor screens.
            boolean carrier = CallUtil.getUserType().equals("carrier");
            // Role 0 goes to that user type's role screen, any other value to its home screen;
            // openActivity also finishes login.
            if (bean.role == 0) {
                openActivity(carrier ? RoleCarrierActivity.class : RoleActivity.class);
            } else {
                openActivity(carrier ? CarrierHomeActivity.class : ConsignorHomeActivity.class);
            }
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Every request failure is shown as its server message.
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
