/*
 * Lists a consignor's users and lets them be deleted or added. Each onStart posts a list request
 * with code 16777334. onSuccess switches on the code: a list answer is parsed with Gson and handed
 * to the adapter, and a delete answer (code 16777336) triggers a fresh list request. A tap on a
 * row's child view opens a confirm dialog, whose positive button deletes that row's user by id.
 * Failures only show the server's message.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.ConsignorUserAdapter;
import com.quatetra.thinktanklogistics.common.bean.ConsignorUserListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主用户列表
 */
public class ConsignorUserListActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.recycler)
  RecyclerView recyclerView;
  @BindView(R.id.iv_right)
  ImageView ivRight;

  /**
   * Starts empty, so no rows show until the first list answer reaches onSuccess.
   */
  private List<ConsignorUserListBean.UserListBean> userList = new ArrayList<>();

  private ConsignorUserAdapter adapter;

  @Override
  public void initView() {
    initRecycler();
    tvTitleBar.setText(R.string.tv_my_consignor_user_list);
    ivLeft.setVisibility(View.VISIBLE);
    ivRight.setVisibility(View.VISIBLE);
    ivRight.setImageResource(R.mipmap.iv_add_consignor_user);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_consignor_user_list;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every onStart, not only the first, so returning from ConsignorUserAddActivity shows
    // the user just added.
    HttpHelper.getInstance().post(16777334, ApiRequests.createConsignorUserListRequest(), this);
  }

  void deleteUser(String userId) {
    HttpHelper.getInstance().post(16777336, ApiRequests.createConsignorUserDeleteRequest(userId), this);
  }

  @Override
  public void onSuccess(ResultTypes.Result result) {
    super.onSuccess(result);
    // requestCode is the number that was passed to post, which is how list and delete answers are
    // told apart. Any other code gets only the base handling.
    switch (result.requestCode) {
      case 16777334:
        ConsignorUserListBean bean = GsonUtils.getGson().fromJson(result.data, ConsignorUserListBean.class);
        adapter.setNewData(bean.user_list);
        break;
      case 16777336:
        // Fetched again rather than a row removed by the index tapped, which a second delete
        // tapped before this answer would have moved to another row.
        HttpHelper.getInstance().post(16777334, ApiRequests.createConsignorUserListRequest(), this);
        break;
    }
  }

  @Override
  public void onFailure(ResultTypes.ResultError ex) {
    super.onFailure(ex);
    ToastUtil.showCustomToast(ex.resultMessage);
  }

  void initRecycler() {
    // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
    // changes need not re-measure it.
    recyclerView.setHasFixedSize(true);
    //创建默认的线性LayoutManager
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    //创建Adapter
    adapter = new ConsignorUserAdapter(userList);
    adapter.openLoadAnimation();
    recyclerView.smoothScrollToPosition(0);
    recyclerView.setAdapter(adapter);
    // Fires for clicks on child views that the adapter registered within a row, not for taps on
    // the row as a whole.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(ConsignorUserListActivity.this)
            .setTitle("提示")
            .setMessage("请确认是否删除该职员信息？")
            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The row is looked up by position when the button is pressed, not when the dialog
                // opened. position is final so the anonymous listeners can capture it.
                deleteUser(((ConsignorUserListBean.UserListBean) quickAdapter.getItem(position)).id);
              }
            })
            .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            }).create();
        // Back and outside taps cannot close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
      }
    });
  }

  @OnClick({R.id.iv_left, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_right:
        // Not started for a result; the list refreshes because onStart posts the list request
        // again on return.
        startActivity(new Intent(this, ConsignorUserAddActivity.class));
        break;
    }
  }
}
