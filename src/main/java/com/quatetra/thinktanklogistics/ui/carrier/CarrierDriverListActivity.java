/*
 * Shows the carrier's drivers in a list. From a row the user can open a driver for editing or
 * delete one after confirming, and from the title bar the user can go to the search screen. The
 * list is requested in onStart, so it is fetched again each time the screen comes back into view,
 * for example after returning from the edit screen. Results from both requests arrive in onSuccess
 * and are told apart by request code. A list result replaces the adapter's data, and a delete
 * result starts a fresh list request, so a removed driver disappears only when that reply returns.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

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
import com.quatetra.thinktanklogistics.adapter.carrier.DriverListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class CarrierDriverListActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView. onSuccess writes the list data into it, so it must exist before
     * a list result is handled.
     */
    DriverListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_driver_list;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, CarrierDriverSearchActivity.class));
                break;
        }


    }

    @Override
    public void initView() {
        tvTitleBar.setText("我的司机");
        // The right icon is made visible and given its image here. A tap on it opens the search
        // screen through onViewClicked.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_add_consignor_user);
        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestDriverList();
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no data and is filled when the request from onStart returns.
        adapter = new DriverListAdapter(null, 1);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read before the switch and declared final, so the dialog's
                // listener can still read its driver_id when the user confirms later.
                final JCarrierDriverListBean.DriverListBean driverBean = (JCarrierDriverListBean.DriverListBean) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.tv_edit:

                        Intent intent = new Intent(CarrierDriverListActivity.this, DriverVerifyActivity.class);
                        // Only the driver_id is passed to the edit screen.
                        intent.putExtra("driver_id", driverBean.driver_id);
                        startActivity(intent);

                        break;
                    case R.id.tv_delete:
                        ConfirmDialog dialog = new ConfirmDialog.Builder(CarrierDriverListActivity.this)
                                .setTitle("提示")
                                .setMessage("请确认是否删除该司机信息？")
                                .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteDriver(driverBean.driver_id);
                                    }
                                }).setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                                .create();
                        // The dialog cannot be cancelled, so neither the back key nor an outside
                        // tap can close it; the user has to pick one of its two buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                        break;
                }
            }
        });
    }

    void requestDriverList() {
        // The status value is fixed, so every load asks for the same filter.
        String driver_status = "1";
        // request code of the driver list
        HttpHelper.getInstance().post(16777272, ApiRequests.createCarrierDriverListRequest(driver_status), this);
    }

    void deleteDriver(String driver_id) {
        // request code of the driver removal
        HttpHelper.getInstance().post(16777273, ApiRequests.createDriverRemoveRequest(driver_id), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777272:
                // result.data is parsed as the whole list response, and its driver_list replaces
                // whatever the adapter held before.
                JCarrierDriverListBean jCarrierDriverListBean = GsonUtils.getGson().fromJson(result.data, JCarrierDriverListBean.class);
                adapter.setNewData(jCarrierDriverListBean.driver_list);
                break;
            case 16777273:
                // After a delete succeeds, the list is fetched again instead of the row being
                // removed locally. The screen then shows what the server returns.
                requestDriverList();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        // A failure of either request shows the server's message, and the list keeps its previous
        // rows.
        ToastUtil.showCustomToast(resultError.resultMessage);
    }
}
