/*
 * Lists the carrier's historical consignor orders and opens a detail screen for the tapped one.
 * The list is requested in onStart, so it is fetched again each time the screen becomes visible,
 * including after returning from a detail screen. onSuccess treats every success as that list
 * response and replaces the adapter's data. Failures show the server message as a toast.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class CarrierOrderListHisActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created with no data in initRecyclerView and refilled by each history response.
     */
    ConsignorOrderListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_driver_order_list_his;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("历史订单");
        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than initView refreshes the list every time the activity
        // comes back to the foreground.
        HttpHelper.getInstance().post(16777316, ApiRequests.createCarrierConsignorOrderHistoryRequest(), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows nothing until the first history response arrives.
        adapter = new ConsignorOrderListAdapter(null, 4);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean order = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                Intent intent = new Intent(CarrierOrderListHisActivity.this, CarrierConsignorOrderDetailActivity.class);
                // The detail screen receives the order id and a type of 1 as extras.
                intent.putExtra("id", order.id);
                intent.putExtra("type", 1);
                CarrierOrderListHisActivity.this.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // No request code is checked, since this activity posts only the history request; the
        // parsed consignor_order_list replaces the adapter data.
        JconsignorOrderListBean listBean = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
        adapter.setNewData(listBean.consignor_order_list);
    }

    @Override
    public void onFailure(ResultTypes.ResultError result) {
        super.onFailure(result);
        ToastUtil.showCustomToast(result.resultMessage);
    }
}
