/*
 * Lists the agents tied to this consignor, adds one by phone number and removes one after a
 * confirm dialog. Requests go through HttpHelper with this activity as the callback, each tagged
 * with a request code that onSuccess switches on. The list code fills the adapter, while the save
 * and delete codes only trigger loadAgents. Loading happens in onStart and after each successful
 * change, so the rows come from the server's latest answer. Every failure just shows its message.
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
import com.quatetra.thinktanklogistics.adapter.ConsignorAgentAdapter;
import com.quatetra.thinktanklogistics.common.bean.JConsignorAgentListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 货主代理: the information departments that publish for this consignor; added by phone.
 */
public class ConsignorAgentActivity extends BaseActivity {

  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.recycler)
  RecyclerView recyclerView;

  /**
   * Starts with an empty list in initView. Each list answer swaps in new rows through setNewData.
   */
  private ConsignorAgentAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_consignor_agent;
  }

  @Override
  public void initView() {
    tvTitleBar.setText(R.string.my_consignor_agent);
    ivRight.setVisibility(View.VISIBLE);
    ivRight.setImageResource(R.mipmap.iv_add_consignor_user);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ConsignorAgentAdapter(new ArrayList<JConsignorAgentListBean.ConsignorAgentListBean>());
    recyclerView.setAdapter(adapter);
    // Whichever row child view the adapter registers for clicks, this listener treats the tap as a
    // delete request.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(final BaseQuickAdapter quickAdapter, View view, final int position) {
        new ConfirmDialog.Builder(ConsignorAgentActivity.this)
            .setTitle("提示")
            .setMessage("请确认是否删除该货主代理？")
            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The id is taken from the adapter at confirm time, so position is matched against
                // the rows present then. Only the id is sent, with no role.
                String id = ((JConsignorAgentListBean.ConsignorAgentListBean) quickAdapter.getItem(position)).id;
                HttpHelper.getInstance().post(16777339, ApiRequests.createConsignorAgentDeleteByAgentRequest(id), ConsignorAgentActivity.this);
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
    // Reloads on every start, including when the user returns from other screens.
    loadAgents();
  }

  void loadAgents() {
    HttpHelper.getInstance().post(16777337, ApiRequests.createConsignorAgentListRequest(), this);
  }

  @OnClick({R.id.iv_left, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_right:
        // Final so that the positive button can read the typed text from this builder.
        final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle(getString(R.string.my_consignor_agent))
            .setInputEnabled(true)
            .setHint(getString(R.string.tv_hint_phone))
            .setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                String phone = builder.getInputText().trim();
                // An empty trimmed phone number shows the hint and exits before dismiss, so this
                // listener does not close the dialog.
                if (phone.isEmpty()) {
                  ToastUtil.showCustomToast(getString(R.string.tv_hint_phone));
                  return;
                }
                dialog.dismiss();
                HttpHelper.getInstance().post(16777338, ApiRequests.createConsignorAgentSaveRequest(phone), ConsignorAgentActivity.this);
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
      case 16777337:
        // The consignor_agent_list from the parsed bean replaces the adapter's rows.
        JConsignorAgentListBean bean = GsonUtils.getGson().fromJson(result.data, JConsignorAgentListBean.class);
        adapter.setNewData(bean.consignor_agent_list);
        break;
      case 16777338:
        // Nothing in the save answer is read; the full list is fetched again instead.
        loadAgents();
        break;
      case 16777339:
        // Fetched again rather than a row removed by a stored position, which a second delete
        // tapped before this answer would have moved to another row.
        loadAgents();
        break;
    }
  }

  @Override
  public void onFailure(ResultTypes.ResultError error) {
    super.onFailure(error);
    // Shared by the list, save and delete requests.
    ToastUtil.showCustomToast(error.resultMessage);
  }
}
