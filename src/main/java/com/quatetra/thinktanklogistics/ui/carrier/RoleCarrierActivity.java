/*
 * Lets the user pick a role. Each of three views stores a fixed role value and posts it to the
 * server, and the back button closes the screen. On success the role is written into the saved
 * login info, and the next screen is chosen from the user type string: the carrier home or the
 * consignor home. A failure shows the server message.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

/**
 * 选择身份-承运商
 */
public class RoleCarrierActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    /**
     * Set by the click handler just before the request and read again in onSuccess. If a second
     * view is tapped before the first reply, that reply saves the later value.
     */
    int role;

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_carrier;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("角色选择");

    }

    @OnClick({R.id.iv_left, R.id.v_siji,R.id.v_cdz, R.id.v_wlgs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.v_siji:
                role = 5;
                requestRole();
                break;
            case R.id.v_cdz:
                role = 4;
                requestRole();
                break;
            case R.id.v_wlgs:
                role = 3;
                requestRole();
                break;
        }
    }

    void requestRole() {
        // The role field is read at the moment of the call and sent in the request body.
        HttpHelper.getInstance().post(16777224, ApiRequests.createRoleRequest(role), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        BaseBean data = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
        LoginBean loginBean = MyApplication.getLoginInfo();
        // The saved login info is updated and stored before the user type is read and the next
        // screen is picked.
        loginBean.role = role;
        MyApplication.saveLoginInfo(loginBean);
        String userType = CallUtil.getUserType();
        // A user type ending in "carrier" opens the carrier home, and any other value opens the
        // consignor home.
        if (userType.endsWith("carrier")) {
            openActivity(CarrierHomeActivity.class);
        } else {
            openActivity(ConsignorHomeActivity.class);
        }

    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
