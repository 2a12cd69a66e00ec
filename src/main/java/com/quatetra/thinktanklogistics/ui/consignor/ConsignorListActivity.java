/*
 * Shows a list of consignors and lets the user add, open or delete one. The list is requested in
 * onStart under request code 16777332 and arrives in onSuccess, where it replaces the adapter's
 * data. Tapping a row's check view or the add icon opens VerifyEnterpriseActivity. The delete view
 * asks for confirmation and posts a delete under 16777333, and a successful answer triggers a
 * fresh list request. A failed list request or a failed delete ends in onFailure, which shows the
 * server's message as a toast.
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
import com.quatetra.thinktanklogistics.adapter.ConsignorListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JConsignorLstBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsignorListActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Starts empty and is handed to the adapter once; rows are read back later through
     * adapter.getItem, not through this field.
     */
    private List<JConsignorLstBean.ConsignorListBean> consignors = new ArrayList<>();

    /**
     * Assigned in initRecyclerView and used by onSuccess, so initView must have run before any
     * response arrives.
     */
    private ConsignorListAdapter adapter;

    @Override
    public void initView() {
        initRecyclerView();
        tvTitleBar.setText(R.string.tv_my_consignor_list);
        ivLeft.setVisibility(View.VISIBLE);
        // The right icon serves as the add button; its click is handled in onViewClicked.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_add_consignor_user);
    }

    @Override
    protected void onStart() {
        // The list is requested here rather than in initView, so it reloads each time the screen
        // becomes visible again, for example on return from VerifyEnterpriseActivity.
        super.onStart();
        // request code 16777332: consignor list
        HttpHelper.getInstance().post(16777332,ApiRequests.createConsignorListRequest(),this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_list;
    }

    /**
     * Both icons share this handler and are told apart by id; the add icon sends isAddConsignor
     * with no id extra, unlike a row's check action, which adds the row's id.
     */
    @OnClick({R.id.iv_left,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, VerifyEnterpriseActivity.class);
                intent.putExtra("isAddConsignor",true);
                startActivity(intent);
                break;
        }
    }
    /**
     * Sends the delete request; the list is fetched again only once the server answers with
     * success under the same request code.
     */
    void deleteConsignor(String id){
        // request code 16777333: delete consignor
        HttpHelper.getInstance().post(16777333,ApiRequests.createConsignorAgentDeleteByConsignorRequest(id),this);
    }

    void initRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty consignors list; later data arrives through setNewData
        // in onSuccess.
        adapter = new ConsignorListAdapter(consignors);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        // Only the check and delete child ids are handled; any other child id falls through the
        // switch with no effect.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_check:
                        Intent intent = new Intent(ConsignorListActivity.this, VerifyEnterpriseActivity.class);
                        intent.putExtra("isAddConsignor",true);
                        // The item is cast to ConsignorListBean, and its id is sent under "id"
                        // along with the same flag the add icon uses.
                        intent.putExtra("id", ((JConsignorLstBean.ConsignorListBean)adapter.getItem(position)).id);
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        ConfirmDialog dialog = new ConfirmDialog.Builder(ConsignorListActivity.this)
                                .setTitle("提示")
                                .setMessage("请确认是否删除该地址信息？")
                                .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The dialog is dismissed first; the item at the captured
                                        // position is then read through the listener's adapter,
                                        // and its id goes to deleteConsignor.
                                        deleteConsignor(((JConsignorLstBean.ConsignorListBean)adapter.getItem(position)).id);

                                    }
                                })
                                .setNegativeButton(R.string.tv_cancel,new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create();
                        // Not cancelable, so back or an outside tap cannot close it; the user must
                        // press one of the two buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        // Responses are routed by request code after the base class has seen them; codes other
        // than list and delete are ignored here.
        switch (result.requestCode) {
            case 16777332:
                // The JSON body is parsed into JConsignorLstBean, and its consignor_list replaces
                // what the adapter shows.
                JConsignorLstBean bean = GsonUtils.getGson().fromJson(result.data, JConsignorLstBean.class);
                adapter.setNewData(bean.consignor_list);
                break;
            case 16777333:
                // The list is fetched again rather than a row removed by a stored position, which a
                // second delete tapped before this answer would have moved to another row.
                HttpHelper.getInstance().post(16777332,ApiRequests.createConsignorListRequest(),this);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Nothing is retried; the message is only toasted, and the adapter keeps what it showed
        // before.
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
