/*
 * Binds consignor orders into selectable rows for an invoice application list. Each row shows the
 * consignor, the shipping dates, the loading and receipt places, the goods with the actual vehicle
 * count, and the amount in yuan. A check icon reflects isSeriesChecked, and taps on it are
 * reported as child clicks, so the screen that owns the list toggles the flag and refreshes the
 * row.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

/**
 * 开票申请适配器
 */

public class PaidOrderInvoiceApplyAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {
    public PaidOrderInvoiceApplyAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_order_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindInvoiceApply(helper, item);
    }

    protected void bindInvoiceApply(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        // The iv_yikaipiao badge shows only when order_status equals 5.
        helper.setVisible(R.id.iv_yikaipiao,item.order_status == 5);
        helper.setText(R.id.tv_consignor_name, item.consignor_name);
        helper.setText(R.id.tv_goods_date, item.start_date + "-" + item.end_date);
        helper.setText(R.id.tv_loading_place_area, ValidationUtils.removeSlashes(item.loading_place.area));
        // Slashes are stripped from the area alone and the address is appended afterwards, so the
        // address text keeps any slashes it contains.
        helper.setText(R.id.tv_loading_place_address, ValidationUtils.removeSlashes(item.loading_place.area) + item.loading_place.address);
        helper.setText(R.id.tv_receipt_place_area, ValidationUtils.removeSlashes(item.receipt_place.area));
        helper.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(item.receipt_place.area) + item.receipt_place.address);
        helper.setText(R.id.tv_goods, item.goods_name + ":" + item.stat.actual_vehicle_count);
        helper.setText(R.id.tv_monetary_amount, item.bill.monetary_amount + "元");
        // The icon only reflects isSeriesChecked; nothing in this adapter changes the flag.
        helper.setImageResource(R.id.iv_select, item.isSeriesChecked ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
        helper.addOnClickListener(R.id.iv_select);
    }
}
