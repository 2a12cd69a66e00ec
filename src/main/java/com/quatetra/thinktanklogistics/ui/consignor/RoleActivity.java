/*
 * Lets the user pick one of two roles and sends the choice to the server. On success it stores the
 * role in the saved login info and opens a home screen chosen by CallUtil.getUserType: the carrier
 * home if the type ends with "carrier", otherwise the consignor home. Each role has four clickable
 * views (title, info text, background and logo) that all lead to the same choice.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.ImageView;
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
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;

public class RoleActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Set by the click before requestRole and read back in onSuccess, so the stored role is the
     * one from the most recent tap.
     */
    int role;

    @Override
    public int getLayoutId() {
        return R.layout.activity_role;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("角色选择");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.iv_back);
    }

    @OnClick({R.id.iv_left, R.id.v_gongsi, R.id.tv_gongsi, R.id.tv_gongsi_info,
            R.id.v_gongsi_logo, R.id.tv_xxb, R.id.tv_xxb_info, R.id.v_xxb, R.id.v_xxb_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_gongsi:
            case R.id.tv_gongsi_info:
            case R.id.v_gongsi:
            case R.id.v_gongsi_logo:
                // Any of the four gongsi views selects role 1; the four xxb views below select
                // role 2.
                role = 1;
                requestRole();
                break;
            case R.id.tv_xxb:
            case R.id.tv_xxb_info:
            case R.id.v_xxb:
            case R.id.v_xxb_logo:
                role = 2;
                requestRole();
                break;
        }
    }

    void requestRole() {
        // Only one request type is sent here, so onSuccess does not check the request code.
        HttpHelper.getInstance().post(16777224,
                ApiRequests.createRoleRequest(role), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        BaseBean bean = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
        //保存数据
        LoginBean loginInfo = MyApplication.getLoginInfo();
        // Only the role changes on the stored login info, which is then saved back whole.
        loginInfo.role = role;
        MyApplication.saveLoginInfo(loginInfo);

        // The destination depends on the user type suffix, not directly on the role that was just
        // chosen.
        if (CallUtil.getUserType().endsWith("carrier")) {
            //承运商
            openActivity(CarrierHomeActivity.class);
        } else {
            //托运商
            openActivity(ConsignorHomeActivity.class);
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // On failure the user stays on this screen with the server message and can pick again.
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
