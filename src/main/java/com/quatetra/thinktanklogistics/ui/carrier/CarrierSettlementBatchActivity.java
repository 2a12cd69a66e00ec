/*
 * Carrier batch settlement: loads the order list, keeps only orders not yet confirmed, and lets
 * the user tick rows one by one or all at once. Each tick change rebuilds selectCount and selectId
 * from the adapter's data; the submit button posts selectId in one confirm request and closes the
 * screen when it succeeds. Tapping a row opens that order's settlement details instead of ticking
 * it.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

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
import com.quatetra.thinktanklogistics.adapter.carrier.SelectSettlementBatchAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch settlement for the carrier: ticks orders awaiting its settlement and confirms them together.
 */
public class CarrierSettlementBatchActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * Holds the filtered orders; the tick state lives on each bean's isSeriesChecked.
     */
    SelectSettlementBatchAdapter batchAdapter;
    /**
     * Number of ticked rows, rebuilt by refreshSelect and compared with the item count to decide
     * the select-all state.
     */
    int selectCount = 0;
    /**
     * Comma-joined ids of the ticked orders, with a trailing comma.
     */
    String selectId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_settlement_batch;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("批量结算");
        setRecyclerView();
        // The response arrives in onSuccess under the same request code.
        HttpHelper.getInstance().post(16777315, ApiRequests.createCarrierConsignorOrderListRequest("2"), this);
    }

    void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created with no data; rows come later from setNewData.
        batchAdapter = new SelectSettlementBatchAdapter(null);
        batchAdapter.openLoadAnimation();
        recyclerView.setAdapter(batchAdapter);
        batchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                Intent intent = new Intent(CarrierSettlementBatchActivity.this, CarrierSettlementDetailsActivity.class);
                intent.putExtra("consignor_order_id", bean.id);
                // The details screen opened from here is told not to show its confirm action.
                intent.putExtra("isShowConfirm", false);
                startActivity(intent);
            }
        });
        batchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                // Only a child view's click toggles the tick, while a row click opens details.
                bean.isSeriesChecked = !bean.isSeriesChecked;
                adapter.notifyDataSetChanged();
                refreshSelect();
            }
        });
    }

    /**
     * Recounts from scratch on each call. Example: with ids 5 and 9 ticked of three rows, selectId
     * becomes "5,9," and selectCount 2, so the icon stays unticked and the label reads 全选.
     */
    void refreshSelect() {
        selectCount = 0;
        selectId = "";
        for (JconsignorOrderListBean.ConsignorOrderListBean item : batchAdapter.getData()) {
            if (item.isSeriesChecked) {
                selectCount++;
                selectId += item.id + ",";
            }
        }
        // When every row is ticked the icon shows ticked and the label switches to 取消.
        ivSelect.setImageResource(selectCount == batchAdapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        tvSelect.setText(selectCount == batchAdapter.getItemCount() ? "取消" : "全选");
    }

    /**
     * Sets every row to the same state, redraws and recounts.
     */
    void selectAll(boolean isAll) {
        for (JconsignorOrderListBean.ConsignorOrderListBean item : batchAdapter.getData()) {
            item.isSeriesChecked = isAll;
        }
        batchAdapter.notifyDataSetChanged();
        refreshSelect();
    }

    @OnClick({R.id.iv_left, R.id.iv_select, R.id.tv_select, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_select:
            case R.id.tv_select:
                // With no rows nothing happens, so an empty list is never marked as all selected.
                if (batchAdapter.getItemCount() > 0) {
                    // Toggles: if not every row is ticked, all are ticked; if all are, all are
                    // cleared. Example: 2 of 3 ticked gives selectAll(true).
                    selectAll(selectCount != batchAdapter.getItemCount());
                }
                break;
            case R.id.tv_submit:
                // Sends selectId exactly as refreshSelect built it, trailing comma included.
                HttpHelper.getInstance().post(16777306, ApiRequests.createCarrierOrderConfirmRequest(selectId), this);
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // The two posts are told apart by request code.
        switch (result.requestCode) {
            case 16777315:
                JconsignorOrderListBean bean = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
                // only the orders the carrier can still confirm, as the order list offers them
                List<JconsignorOrderListBean.ConsignorOrderListBean> open = new ArrayList<>();
                for (JconsignorOrderListBean.ConsignorOrderListBean item : bean.consignor_order_list) {
                    // A row is kept only when both carrier_confirm on its bill and its own
                    // bill_confirm are 0.
                    if (item.bill.carrier_confirm == 0 && item.bill_confirm == 0) open.add(item);
                }
                // Replaces the adapter's rows with the filtered list.
                batchAdapter.setNewData(open);
                break;
            case 16777306:
                // A successful confirm closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError errorResult) {
        super.onFailure(errorResult);
        // Failures of either request show the server's message.
        ToastUtil.showCustomToast(errorResult.resultMessage);
    }
}
