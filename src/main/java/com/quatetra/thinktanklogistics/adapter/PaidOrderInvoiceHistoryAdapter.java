/*
 * Binds consignor orders into read-only rows for invoice history. It shows the same fields as the
 * apply list but adds a "发货日期：" prefix to the dates. It has no check icon or child click, and it
 * shows the iv_yikaipiao badge for order_status 6 instead of 5.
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
 * 开票历史适配器
 */

public class PaidOrderInvoiceHistoryAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {

    public PaidOrderInvoiceHistoryAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_invoice_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindInvoiceHistory(helper, item);
    }

    protected void bindInvoiceHistory(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        helper.setVisible(R.id.iv_yikaipiao,item.order_status == 6);
        helper.setText(R.id.tv_consignor_name, item.consignor_name);
        helper.setText(R.id.tv_goods_date, "发货日期：" + item.start_date + "-" + item.end_date);
        // The area line shows the raw area text. The address lines below strip slashes from area
        // and address joined together, so slashes inside the address are removed too.
        helper.setText(R.id.tv_loading_place_area, item.loading_place.area);
        helper.setText(R.id.tv_loading_place_address, ValidationUtils.removeSlashes(item.loading_place.area + item.loading_place.address));
        helper.setText(R.id.tv_receipt_place_area, item.receipt_place.area);
        helper.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(item.receipt_place.area + item.receipt_place.address));
        // Every order needs stat and bill objects, and loading_place and receipt_place above,
        // because their fields are read directly.
        helper.setText(R.id.tv_goods, item.goods_name + ":" + item.stat.actual_vehicle_count);
        helper.setText(R.id.tv_monetary_amount, item.bill.monetary_amount + "元");
    }
}
