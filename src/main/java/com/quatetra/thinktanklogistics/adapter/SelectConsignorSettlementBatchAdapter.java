/*
 * Binds consignor orders into selectable settlement-batch rows. Each row shows the consignor, the
 * shipping dates, and the loading and receipt areas passed through getLastPathSegment. It also
 * shows the freight and loss amounts and a net amount. A check icon reflects isSeriesChecked, and
 * its taps are reported as child clicks for the owning screen to handle.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 加盟商结算批次适配器
 */

public class SelectConsignorSettlementBatchAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {

    public SelectConsignorSettlementBatchAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_select_settlement_batch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindSettlementBatch(helper, item);
    }

    protected void bindSettlementBatch(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        helper.setText(R.id.consignor_name,item.consignor_name);
        helper.setText(R.id.tv_time,"发货日期："+item.start_date+"-"+item.end_date);
        helper.setText(R.id.loading_place,ValidationUtils.getLastPathSegment(item.loading_place.area));
        helper.setText(R.id.receipt_place,ValidationUtils.getLastPathSegment(item.receipt_place.area));
        // Empty freight or loss amounts are shown as 0 through zeroIfEmpty instead of leaving the
        // label without a number.
        helper.setText(R.id.freight_amount,"应付运费："+ ValidationUtils.zeroIfEmpty(item.bill.freight_amount)+"元");
        // The minus sign is part of the label, so a loss_amount of 20 shows as "损耗金额：-20元".
        helper.setText(R.id.loss_amount,"损耗金额：-"+ ValidationUtils.zeroIfEmpty(item.bill.loss_amount)+"元");
        // Shows monetary_amount minus tax_amount, using BigDecimal to avoid rounding, for example
        // 1000.50 − 50.50 = 950.00. An empty field counts as 0.
        helper.setText(R.id.monetary_amount,new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.tax_amount)))+"元");
        // The icon only reflects isSeriesChecked; toggling it is left to the child click listener
        // for iv_select registered below.
        helper.setImageResource(R.id.iv_select, item.isSeriesChecked ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        helper.addOnClickListener(R.id.iv_select);
    }
}
