/*
 * Shows the vehicle orders of one consignor order filtered by a transport state, together with the
 * order's header and a count for each state. initView reads the order id and the starting state
 * from the intent. onStart calls selectTab, which highlights a tab and requests the list, and
 * onSuccess fills both the rows and the header from that single answer. transportStatus keeps the
 * tab last chosen, so a return from a detail or evaluation page reloads that tab rather than the
 * one first passed in.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderListDrivierListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/**
 * The vehicle orders of one consignor order, by transport state (tabs 1 to 5: took, for loading,
 * for delivery, for signed, abnormal); a row opens its detail, its button signs or evaluates.
 */
public class VehicleOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_consignor_name)
    TextView tvConsignorName;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDate;
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    @BindView(R.id.ll_took)
    LinearLayout llTook;
    @BindView(R.id.tv_took)
    TextView tvTook;
    @BindView(R.id.ll_for_loading)
    LinearLayout llForLoading;
    @BindView(R.id.tv_for_loading)
    TextView tvForLoading;
    @BindView(R.id.ll_for_delivery)
    LinearLayout llForDelivery;
    @BindView(R.id.tv_for_delivery)
    TextView tvForDelivery;
    @BindView(R.id.ll_for_signed)
    LinearLayout llForSigned;
    @BindView(R.id.tv_for_signed)
    TextView tvForSigned;
    @BindView(R.id.ll_abnormal)
    LinearLayout llAbnormal;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts empty; each answer replaces all of its rows.
     */
    private ConsignorOrderListDrivierListAdapter driverAdapter;
    /**
     * Sent with every list request and passed as "id" to the consignor order detail page.
     */
    private String consignorOrderId;
    /**
     * States 1 to 5 match the five tabs in order; another value highlights no tab but is still
     * requested.
     */
    private int transportStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_order_list;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("运单列表");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_kefu_white);
        consignorOrderId = getIntent().getStringExtra("consignor_order_id");
        // Without the extra, the screen opens on state 1.
        transportStatus = getIntent().getIntExtra("transport_status", 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new ConsignorOrderListDrivierListAdapter(null);
        recyclerView.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click always opens the detail page, whatever the row's state.
                openVehicleOrder(VehicleOrderDetailActivity.class, driverAdapter.getItem(position));
            }
        });
        // The row button reads "评价" for a signed order not yet evaluated, else "签收", which is
        // done on the detail page.
        driverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JVehicleOrderListCarrierBean.VehicleOrderListBean data = driverAdapter.getItem(position);
                // A status-6 row with an evaluation_status other than 0, like a row in any other
                // state, goes to the detail page.
                openVehicleOrder(data.transport_status == 6 && data.evaluation_status == 0
                        ? EvaluationActivity.class : VehicleOrderDetailActivity.class, data);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on each start, so a sign or evaluation made on the next page shows on return.
        selectTab(transportStatus);
    }

    /**
     * Both pages receive only the vehicle order's id, under "id".
     */
    void openVehicleOrder(Class<?> page, JVehicleOrderListCarrierBean.VehicleOrderListBean data) {
        Intent intent = new Intent(this, page);
        intent.putExtra("id", data.id);
        startActivity(intent);
    }

    void selectTab(int status) {
        // Stored before the request so that the next onStart asks for this same state.
        transportStatus = status;
        LinearLayout[] tabs = {llTook, llForLoading, llForDelivery, llForSigned, llAbnormal};
        for (int i = 0; i < tabs.length; i++) {
            // Tab index i stands for state i + 1: for state 3, llForDelivery at index 2 gets
            // colorBg and the other four become transparent.
            tabs[i].setBackgroundColor(i + 1 == status ? MyApplication.getResColor(R.color.colorBg) : Color.TRANSPARENT);
        }
        // This is the only request the class sends, which is why onSuccess reads every answer as
        // this list without checking the request code.
        HttpHelper.getInstance().post(16777306, ApiRequests.createVehicleOrderListRequest(consignorOrderId, status + ""), this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_order_more, R.id.ll_took, R.id.ll_for_loading, R.id.ll_for_delivery,
            R.id.ll_for_signed, R.id.ll_abnormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                CallUtil.callCustomerService(this);
                break;
            case R.id.iv_order_more:
                // Opens the whole consignor order, keyed by the same id that the list requests
                // use.
                Intent intent = new Intent(this, ConsignorOrderDetailActivity.class);
                intent.putExtra("id", consignorOrderId);
                startActivity(intent);
                break;
            // Each tab passes its position in selectTab's array plus one.
            case R.id.ll_took:
                selectTab(1);
                break;
            case R.id.ll_for_loading:
                selectTab(2);
                break;
            case R.id.ll_for_delivery:
                selectTab(3);
                break;
            case R.id.ll_for_signed:
                selectTab(4);
                break;
            case R.id.ll_abnormal:
                selectTab(5);
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        JVehicleOrderListCarrierBean bean = GsonUtils.getGson().fromJson(result.data, JVehicleOrderListCarrierBean.class);
        // Rows and header are both refreshed from the same answer, so the tab counts always come
        // from the latest request.
        driverAdapter.setNewData(bean.vehicle_order_list);
        JVehicleOrderListCarrierBean.ConsignorOrderBean order = bean.consignor_order;
        tvConsignorName.setText(order.consignor_name);
        // For start_date "2024-01-01" and end_date "2099-12-31" the line reads
        // "发货日期：2024-01-01-2099-12-31".
        tvGoodsDate.setText("发货日期：" + order.start_date + "-" + order.end_date);
        // The area and the address are joined with nothing between them before removeSlashes runs.
        tvLoadingPlaceAddress.setText(ValidationUtils.removeSlashes(order.loading_place.area + order.loading_place.address));
        tvReceiptPlaceAddress.setText(ValidationUtils.removeSlashes(order.receipt_place.area + order.receipt_place.address));
        // The counts are set as text, so the stat fields are shown exactly as the answer holds
        // them.
        tvTook.setText(order.stat.took);
        tvForLoading.setText(order.stat.for_loading);
        tvForDelivery.setText(order.stat.for_delivery);
        tvForSigned.setText(order.stat.for_signed);
        tvAbnormal.setText(order.stat.abnormal);
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        // After a failure, the previous rows and header stay on screen.
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
