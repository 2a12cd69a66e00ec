/*
 * Shows the consignor's favourite carriers in a list, adds a carrier by phone number and deletes
 * one after a confirm dialog. Every network call goes through HttpHelper with this activity as the
 * callback and a numeric request code. onSuccess switches on that code to tell the list answer
 * apart from the add and delete answers. The list is fetched in onStart and again after each
 * successful add or delete, so the adapter shows the server's list rather than local edits. A
 * failure on any request only shows the server's message.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.CarrierListAdapter;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 常用承运方: the consignor's favourite carriers; added by phone.
 */
public class CarrierListActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.recycler)
  RecyclerView recyclerView;

  /**
   * Created in initView with an empty list. Each list answer replaces its rows wholesale through
   * setNewData.
   */
  private CarrierListAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_carrier_list;
  }

  @Override
  public void initView() {
    tvTitleBar.setText(R.string.my_carrier_list);
    ivRight.setVisibility(View.VISIBLE);
    ivRight.setImageResource(R.mipmap.iv_add_consignor_user);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new CarrierListAdapter(new ArrayList<CarrierListAllBean.CarrierListBean>());
    recyclerView.setAdapter(adapter);
    // Runs for any row child view the adapter registers for clicks. The listener ignores which
    // view was tapped and always offers deletion.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(final BaseQuickAdapter quickAdapter, View view, final int position) {
        new ConfirmDialog.Builder(CarrierListActivity.this)
            .setTitle("提示")
            .setMessage("请确认是否删除该承运方？")
            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The row is read when the user confirms, not when they tap, so position indexes
                // whatever data the adapter holds at that moment.
                CarrierListAllBean.CarrierListBean carrier = (CarrierListAllBean.CarrierListBean) quickAdapter.getItem(position);
                // Both the carrier's id and its role go into the delete request, and its answer is
                // handled under the delete code in onSuccess.
                HttpHelper.getInstance().post(16777364, ApiRequests.createCarrierFavoriteDeleteRequest(carrier.id, carrier.role), CarrierListActivity.this);
              }
            })
            .setNegativeButton(R.string.tv_cancel, null)
            .create().show();
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs each time the screen starts, so the list also refreshes after the user returns from
    // another activity.
    loadCarriers();
  }

  void loadCarriers() {
    HttpHelper.getInstance().post(16777361, ApiRequests.createCarrierFavoriteListRequest(), this);
  }

  @OnClick({R.id.iv_left, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_right:
        // Final so that the positive-button listener can read the typed phone number back from
        // this same builder.
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle(getString(R.string.my_carrier_list))
            .setInputEnabled(true)
            .setHint(getString(R.string.tv_hint_phone))
            .setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                String phone = builder.getInputText().trim();
                // A blank or all-space entry only shows the hint as a toast and returns before the
                // dismiss below, so this listener leaves the dialog open for another try.
                if (phone.isEmpty()) {
                  ToastUtil.showCustomToast(getString(R.string.tv_hint_phone));
                  return;
                }
                dialog.dismiss();
                HttpHelper.getInstance().post(16777362, ApiRequests.createCarrierFavoriteAddRequest(phone), CarrierListActivity.this);
              }
            })
            .setNegativeButton(R.string.tv_cancel, null)
            .create().show();
        break;
    }
  }

  @Override
  public void onSuccess(ResultTypes.Result result) {
    super.onSuccess(result);
    switch (result.requestCode) {
      case 16777361:
        // Parses the raw answer into the bean and hands its carrier_list to the adapter, which
        // replaces the previous rows.
        CarrierListAllBean bean = GsonUtils.getGson().fromJson(result.data, CarrierListAllBean.class);
        adapter.setNewData(bean.carrier_list);
        break;
      case 16777362:
        // The add answer is not parsed; the new carrier appears through a full reload.
        loadCarriers();
        break;
      case 16777364:
        // Fetched again rather than a row removed by a stored position, which a second delete
        // tapped before this answer would have moved to another row.
        loadCarriers();
        break;
    }
  }

  @Override
  public void onFailure(ResultTypes.ResultError error) {
    super.onFailure(error);
    // Covers every request sent from this screen: list, add and delete alike.
    ToastUtil.showCustomToast(error.resultMessage);
  }
}
