/*
 * Shows the settlement details of one consignor order and, when the launching intent asks for it,
 * lets the carrier confirm that settlement. initView reads the intent extras, sets up the list and
 * posts the vehicle-order list request. onSuccess turns that reply into two list rows that share
 * one parsed bean, and a reply to the confirm request closes the screen. The confirm tap, reached
 * through onViewClicked, reuses the consignor order id read in initView, so initView must run
 * first. A failure of either request only shows the server message as a toast.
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
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierSettlementDetailAdapter;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Settlement details of one consignor order as the carrier took it: the order with its amounts and
 * the vehicle orders. With "isShowConfirm" the carrier confirms the settlement here.
 */
public class CarrierSettlementDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_confirm)
    TextView tvOrderConfirm;
    /**
     * Set once from the "isShowConfirm" extra; it is false when the extra is absent, which keeps
     * the confirm button hidden.
     */
    boolean showConfirm;
    /**
     * Taken from the "consignor_order_id" extra and null if that extra is missing; the list
     * request, the confirm request and the order-detail link all use it.
     */
    String consignorOrderId;
    CarrierSettlementDetailAdapter settlementAdapter;
    /**
     * Rows handed to the adapter; each list reply appends one top row and one list row.
     */
    List<Multipleitem> multipleItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_settlement_details;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("结算详情");
        showConfirm = getIntent().getBooleanExtra("isShowConfirm", false);
        consignorOrderId = getIntent().getStringExtra("consignor_order_id");
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        tvOrderConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        initRecyclerView();
        // onSuccess matches this request code and builds the list from the reply.
        HttpHelper.getInstance().post(16777303, ApiRequests.createCarrierVehicleOrderListRequest(consignorOrderId, "1"), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list stays empty until the reply arrives.
        settlementAdapter = new CarrierSettlementDetailAdapter(this, null);
        settlementAdapter.openLoadAnimation();
        recyclerView.setAdapter(settlementAdapter);
        settlementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_order_more child opens the consignor order detail, passing this
                // screen's order id with type 1; clicks on other children do nothing.
                if (view.getId() == R.id.iv_order_more) {
                    Intent intent = new Intent(CarrierSettlementDetailsActivity.this, CarrierConsignorOrderDetailActivity.class);
                    intent.putExtra("id", consignorOrderId);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_order_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_order_confirm:
                // The screen closes only after the server accepts the confirmation (see
                // onSuccess).
                HttpHelper.getInstance().post(16777306, ApiRequests.createCarrierOrderConfirmRequest(consignorOrderId), this);
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777303:
                JVehicleOrderListCarrierBean orderBean = GsonUtils.getGson().fromJson(result.data, JVehicleOrderListCarrierBean.class);
                // Both rows wrap the same bean, and the row type decides which part of it the
                // adapter draws.
                multipleItems.add(new Multipleitem(Multipleitem.type_settlement_top, orderBean));
                multipleItems.add(new Multipleitem(Multipleitem.type_settlement_list, orderBean));
                settlementAdapter.setNewData(multipleItems);
                break;
            case 16777306:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }
}
