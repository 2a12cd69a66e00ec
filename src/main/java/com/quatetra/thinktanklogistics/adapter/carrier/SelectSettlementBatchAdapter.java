/*
 * Binds consignor orders as selectable settlement batch rows showing consignor, date range, both
 * areas and the freight, loss and payable amounts. Selection lives in each item's isSeriesChecked
 * flag, which this adapter only reads; taps on the check icon go to the child click listener.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

/**
 * 选择结算批次
 */
public class SelectSettlementBatchAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {

    public SelectSettlementBatchAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_select_settlement_batch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindSettlementItem(helper, item);
    }

    protected void bindSettlementItem(BaseViewHolder holder, JconsignorOrderListBean.ConsignorOrderListBean data) {
        holder.setText(R.id.consignor_name, data.consignor_name);
        holder.setText(R.id.tv_time, "发货日期：" + data.start_date + "-" + data.end_date);
        holder.setText(R.id.loading_place, ValidationUtils.getLastPathSegment(data.loading_place.area));
        holder.setText(R.id.receipt_place, ValidationUtils.getLastPathSegment(data.receipt_place.area));
        // Amounts pass through zeroIfEmpty; bill is dereferenced, so it may not be null.
        holder.setText(R.id.freight_amount, "应付运费：" + ValidationUtils.zeroIfEmpty(data.bill.freight_amount) + "元");
        // The minus sign is literal text, so a loss of 12 reads 损耗金额：-12元.
        holder.setText(R.id.loss_amount, "损耗金额：-" + ValidationUtils.zeroIfEmpty(data.bill.loss_amount) + "元");
        holder.setText(R.id.monetary_amount, ValidationUtils.zeroIfEmpty(data.bill.monetary_amount));
        // The icon changes only after the host updates isSeriesChecked and redraws the row.
        holder.setImageResource(R.id.iv_select, data.isSeriesChecked ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        holder.addOnClickListener(R.id.iv_select);
    }
}
