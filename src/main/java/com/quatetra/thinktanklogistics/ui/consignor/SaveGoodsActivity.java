/*
 * A form that posts a goods name and an optional goods type to the server and closes itself once
 * the save succeeds.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/**
 * 添加货物: saves a goods name and type for the goods picker.
 */
public class SaveGoodsActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.et_goods_name)
  EditText etGoodsName;
  @BindView(R.id.et_goods_type)
  EditText etGoodsType;

  @Override
  public int getLayoutId() {
    return R.layout.activity_save_goods;
  }

  @Override
  public void initView() {
    tvTitleBar.setText(R.string.tv_save_goods);
  }

  @OnClick({R.id.iv_left, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_submit:
        // Only the name is required; the type is trimmed and sent even when it is empty.
        String name = etGoodsName.getText().toString().trim();
        if (name.isEmpty()) {
          // A blank name shows its hint as a toast and sends nothing.
          ToastUtil.showCustomToast(getString(R.string.tv_hint_goods_name));
        } else {
          HttpHelper.getInstance().post(16777370, ApiRequests.createGoodsSaveRequest(name, etGoodsType.getText().toString().trim()), this);
        }
        break;
    }
  }

  @Override
  public void onSuccess(ResultTypes.Result result) {
    super.onSuccess(result);
    // This screen makes only one kind of request, so any success shows the server's message and
    // closes the form.
    ToastUtil.showCustomToast(result.resultMessage);
    finish();
  }

  @Override
  public void onFailure(ResultTypes.ResultError error) {
    super.onFailure(error);
    // The form stays open on failure, keeping the typed values for another submit.
    ToastUtil.showCustomToast(error.resultMessage);
  }
}
