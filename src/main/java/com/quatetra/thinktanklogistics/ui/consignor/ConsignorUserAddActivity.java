/*
 * Screen for adding a consignor user. Tapping the add text posts the typed name under request code
 * 16777335, and either answer closes the screen; on failure the server's message is shown in a
 * toast first. The delete icon closes the screen without sending anything.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/**
 * 新增货主用户
 */
public class ConsignorUserAddActivity extends BaseActivity {

  @BindView(R.id.et_add_consignor_user)
  EditText etAddConsignorUser;

  @Override
  public void initView() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_consignor_user_add;
  }

  @OnClick({R.id.iv_delete, R.id.tv_add_consignor_user})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_delete:
        finish();
        break;
      case R.id.tv_add_consignor_user:
        String username = etAddConsignorUser.getText().toString();
        // An empty name sends nothing and leaves the screen open. Text is not trimmed, so a name
        // of spaces alone is still sent.
        if (!username.isEmpty()) {
          HttpHelper.getInstance().post(16777335, ApiRequests.createConsignorUserSaveRequest(username), this);
        }
        break;
    }
  }

  @Override
  public void onSuccess(ResultTypes.Result result) {
    super.onSuccess(result);
    // When this screen was opened from ConsignorUserListActivity, closing it brings that screen
    // back, and its onStart fetches the list again so the new user appears.
    finish();
  }

  @Override
  public void onFailure(ResultTypes.ResultError ex) {
    super.onFailure(ex);
    ToastUtil.showCustomToast(ex.resultMessage);
    finish();
  }
}
