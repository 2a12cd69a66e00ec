/*
 * Binds each consignor order row of a search result list: shipping date range, loading and receipt
 * areas, goods with truck count, trucks still open to take, and price per ton. The only
 * interactive part is the confirm button, reported through the adapter's child click listener.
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
 * 委托方订单 子页面列表
 */

public class ConsignorOrderSearchAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {

    public ConsignorOrderSearchAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data) {
        super(R.layout.item_consignor_order_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindConsignorOrderItem(helper, item);
    }

    protected void bindConsignorOrderItem(BaseViewHolder holder, JconsignorOrderListBean.ConsignorOrderListBean data) {
        holder.setText(R.id.tv_goods_date, "发货日期：" + data.start_date + "-" + data.end_date);
        // The same area string feeds both the short label, via getLastPathSegment, and the full
        // address line, via removeSlashes; loading_place and receipt_place are dereferenced, so
        // neither may be null.
        holder.setText(R.id.tv_loading_place_area, ValidationUtils.getLastPathSegment(data.loading_place.area));
        holder.setText(R.id.tv_loading_place_address, ValidationUtils.removeSlashes(data.loading_place.area));
        holder.setText(R.id.tv_receipt_place_area, ValidationUtils.getLastPathSegment(data.receipt_place.area));
        holder.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(data.receipt_place.area));
        // For goods_name X and vehicle_count 3 this reads X:3车; take_available and freight_price
        // below are formatted the same way with their own units.
        holder.setText(R.id.tv_goods, data.goods_name + ":" + data.vehicle_count + "车");
        holder.setText(R.id.tv_take_available, "待抢:" + data.stat.take_available + "车");
        holder.setText(R.id.tv_monetary_amount, data.freight_price + "元/吨");
        holder.addOnClickListener(R.id.tv_order_confirm);

    }
}
