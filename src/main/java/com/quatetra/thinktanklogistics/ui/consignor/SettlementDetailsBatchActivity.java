/*
 * Shows a server-fetched list of consignor orders, lets the user tick orders one by one or all at
 * once, and keeps a running total of the ticked orders together with a tax figure computed by the
 * server. initView sets up the list and the three radio groups, then posts the list request.
 * onSuccess routes each response by its request code: it fills the list, shows the tax, or closes
 * the screen after the invoice application. Selection state lives in each bean's isSeriesChecked
 * flag. refreshSelect rebuilds the count, ID list and total from those flags, and the tax request
 * and the apply button then read them.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectConsignorSettlementBatchAdapter;
import com.quatetra.thinktanklogistics.common.bean.JTaxBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.math.BigDecimal;

public class SettlementDetailsBatchActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_select_invoice)
    TextView ivSelectInvoice;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.tv_tax_amount_hint)
    TextView tvTaxAmountHint;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_apply_for_invoice)
    TextView tvApplyForInvoice;
    @BindView(R.id.tv_all_tax_amount_hint)
    TextView tvAllTaxAmountHint;
    @BindView(R.id.tv_all_tax_amount)
    TextView tvAllTaxAmount;
    @BindView(R.id.ll_order_confirm)
    RelativeLayout llOrderConfirm;

    /**
     * Its data list is the only place selection is stored; every counter below is recomputed from
     * it.
     */
    SelectConsignorSettlementBatchAdapter waybillAdapter;

    /**
     * These three are rebuilt together by refreshSelect and are never changed one by one
     * elsewhere.
     */
    int selectCount = 0;
    /**
     * Each selected ID is followed by a comma, so ids 12 and 15 give "12,15,". An empty string
     * means nothing is selected, and requestTaxAmount checks for exactly that.
     */
    String selectId = "";
    BigDecimal selectTotal = new BigDecimal("0");

    @Override
    public void initView() {
        tvTitleBar.setText("批量结算");
        setRecyclerView();
        // One listener class serves all three groups because it switches on the checked button id.
        // Checks in rg3 fall through to default and trigger no request.
        rg.setOnCheckedChangeListener(new TaxModeChangeListener());
        rg2.setOnCheckedChangeListener(new TaxModeChangeListener());
        rg3.setOnCheckedChangeListener(new TaxModeChangeListener());

        // This runs after setRecyclerView because onSuccess writes the response into
        // waybillAdapter, which must exist by then.
        requestData();
    }

    void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setNewData fills it when the list response arrives.
        waybillAdapter = new SelectConsignorSettlementBatchAdapter(null);
        waybillAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(waybillAdapter);
        waybillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row only opens the single-order details with the confirm button
                // hidden; it does not change the selection.
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                Intent intent = new Intent(SettlementDetailsBatchActivity.this, SettlementDetailsSingleActivity.class);
                intent.putExtra("consignor_order_id", bean.id);
                intent.putExtra("isShowConfirm", false);
                intent.putExtra("type", false);
                startActivity(intent);

            }
        });
        waybillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view flips the row's flag, redraws the list, then recomputes the
                // totals and re-requests the tax.
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);

                if (bean.isSeriesChecked) {
                    bean.isSeriesChecked = false;
                } else {
                    bean.isSeriesChecked = true;
                }
                adapter.notifyDataSetChanged();
                refreshSelect();
            }
        });
    }

    void requestData() {
        // 16777320: consignor order list request
        HttpHelper.getInstance().post(
                16777320,
                ApiRequests.createConsignorOrderListRequest("7"), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // The request code is the number passed to post, so this one callback handles the list,
        // tax and apply requests.
        switch (result.requestCode) {
            case 16777320:
                JconsignorOrderListBean bean = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
                // Replacing the data does not call refreshSelect, so the counters keep their old
                // values until the next toggle.
                waybillAdapter.setNewData(bean.consignor_order_list);
                break;
            case 16777319:
                // invoice applied: notify other screens and close
                EventBusHelper.eventBus.post(new EventMessages.ClearEvent());
                finish();
                break;
            case 16777364:
                JTaxBean taxBean = GsonUtils.getGson().fromJson(result.data, JTaxBean.class);
                tvTaxAmount.setText(taxBean.tax + "元");
                // selectTotal is read when the response arrives. For example, a selectTotal of 900
                // and a tax of "54" show "954元".
                tvAllTaxAmount.setText(selectTotal.add(new BigDecimal(taxBean.tax)) + "元");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError errorResult) {
        super.onFailure(errorResult);
        ToastUtil.showCustomToast(errorResult.resultMessage);
    }

    /**
     * Call this after any flag change; it also decides which invoice type, if any, the tax request
     * uses.
     */
    void refreshSelect() {
        selectCount = 0;
        selectTotal = new BigDecimal("0");
        selectId = "";
        for (JconsignorOrderListBean.ConsignorOrderListBean item : waybillAdapter.getData()) {
            if (item.isSeriesChecked) {
                selectCount++;
                selectId += item.id + ",";
                // Each ticked order adds monetary_amount minus tax_amount, with empty values
                // treated as zero. For example, 1000 and 100 add 900.
                selectTotal = selectTotal.add(new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.tax_amount))));
            }
        }

        // An invoice type is sent only when rb1 is checked. rb3 gives "1" and rb4 gives "2";
        // otherwise the empty type makes requestTaxAmount show zero tax.
        if (rb1.isChecked() && rb3.isChecked()) {
            requestTaxAmount("1");
        } else if (rb1.isChecked() && rb4.isChecked()) {
            requestTaxAmount("2");
        } else {
            requestTaxAmount("");
        }

        // The "all selected" state compares selectCount with the item count, so an empty list
        // counts as fully selected because 0 equals 0.
        ivSelect.setImageResource(selectCount == waybillAdapter.getItemCount() ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        tvSelect.setText(selectCount == waybillAdapter.getItemCount() ? "取消" : "全选");
    }

    /**
     * If there are no selected IDs or no invoice type, it shows 0 tax and the plain total without
     * a network call. Otherwise the result arrives later in onSuccess under 16777364.
     */
    void requestTaxAmount(String invoiceType) {
        if (ValidationUtils.isEmpty(selectId) || ValidationUtils.isEmpty(invoiceType)) {
            tvTaxAmount.setText("0元");
            tvAllTaxAmount.setText(selectTotal + "元");
            return;
        }
        // 16777364: tax amount request for the selected orders
        HttpHelper.getInstance().post(
                16777364,
                ApiRequests.createConsignorOrderTaxRequest(selectId, invoiceType), this);
    }


    /**
     * It sets every flag first and then recomputes once, rather than once per row.
     */
    void selectAll(boolean isAll) {
        for (JconsignorOrderListBean.ConsignorOrderListBean item : waybillAdapter.getData()) {
            item.isSeriesChecked = isAll;
        }
        waybillAdapter.notifyDataSetChanged();
        refreshSelect();
    }

    @OnClick({R.id.iv_left, R.id.iv_select, R.id.tv_select, R.id.tv_apply_for_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_select:
            case R.id.tv_select:
                // If every row is ticked, this clears them all; otherwise it ticks them all.
                // Nothing happens when the list is empty.
                if (waybillAdapter.getItemCount() > 0) {
                    if (selectCount == waybillAdapter.getItemCount()) {
                        selectAll(false);
                    } else {
                        selectAll(true);
                    }
                }
                break;
            case R.id.tv_apply_for_invoice:
                // Each code comes from one radio button: rb1 gives "1", otherwise "0"; rb3 gives
                // "1", otherwise "2"; rb5 gives "1", otherwise "2". selectId is sent as built,
                // including its trailing comma.
                String taxType = rb1.isChecked() ? "1" : "0";
                String invoiceType = rb3.isChecked() ? "1" : "2";
                String settlementMonth = rb5.isChecked() ? "1" : "2";
                // 16777319: invoice application request
                HttpHelper.getInstance().post(
                        16777319,
                        ApiRequests.createConsignorOrderConfirmRequest(selectId, taxType, invoiceType, settlementMonth), this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_details_batch;
    }

    /**
     * rb1 requests tax using the current rb3/rb4 type, and rb2 zeroes the tax. rb3 and rb4 request
     * their own type only while rb2 is not checked.
     */
    class TaxModeChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                case R.id.rb_1:
                    requestTaxAmount(rb3.isChecked() ? "1" : "2");
                    break;
                case R.id.rb_2:
                    requestTaxAmount("");
                    tvTaxAmount.setText("0元");
                    break;
                case R.id.rb_3:
                    requestTaxAmount(rb2.isChecked() ? "" : "1");
                    break;
                case R.id.rb_4:
                    requestTaxAmount(rb2.isChecked() ? "" : "2");
                    break;
                default:
                    break;
            }
        }
    }
}
