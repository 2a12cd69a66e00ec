/*
 * Binds finished or closed shipping orders into read-only rows. The rows show dates, places,
 * goods, price and per-stage vehicle counts, plus one final status label. Action controls and the
 * payment status are always hidden.
 */
package com.quatetra.thinktanklogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;

public class consignorOrderHistroyAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindOrder(helper,item);
    }

    /**
     * The place rows join area and address directly, with no separator. The goods line pairs the
     * goods name with stat.actual_vehicle_count.
     */
    protected void bindOrder(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item){
        helper.setText(R.id.tv_create_time,"发布日期："+item.create_time);
        helper.setText(R.id.tv_consignor_name,item.consignor_name);
        helper.setText(R.id.tv_goods_date,"发货日期："+item.start_date+"-"+item.end_date);
        helper.setText(R.id.tv_loading_place_area,item.loading_place.area);
        helper.setText(R.id.tv_loading_place_address,item.loading_place.area+item.loading_place.address);
        helper.setText(R.id.tv_receipt_place_area,item.receipt_place.area);
        helper.setText(R.id.tv_receipt_place_address,item.receipt_place.area+item.receipt_place.address);
        helper.setText(R.id.tv_goods,item.goods_name+":"+item.stat.actual_vehicle_count);
        helper.setText(R.id.tv_monetary_amount,item.freight_price+"元/吨");

        helper.setText(R.id.tv_took,item.stat.took);
        helper.setText(R.id.tv_for_loading,item.stat.for_loading);
        helper.setText(R.id.tv_for_delivery,item.stat.for_delivery);
        helper.setText(R.id.tv_for_signed,item.stat.for_signed);
        helper.setText(R.id.tv_abnormal,item.stat.abnormal);

        // These views are hidden on every bind, so a recycled row never shows action buttons.
        helper.setVisible(R.id.v_line_2,false);
        helper.setVisible(R.id.llbtn,false);
        helper.setVisible(R.id.tv_payment_status,false);
        // order_status 4, 5 or 6 wins over verify_status. Otherwise verify_status 3 and 4 pick
        // their own labels, and any other value falls to the last label. Example: order_status 2
        // with verify_status 5 shows the last label.
        helper.setText(R.id.tv_status,item.order_status==4||item.order_status==5||item.order_status==6?"已完成"
                :item.verify_status==3?"审核失败":item.verify_status==4?"已撤回":"已过期");
        //已撤回 verify_status=4; => 已过期 verify_status=5;

    }

    /**
     * The constructor is protected, so outside this package only subclasses can create the
     * adapter.
     */
    protected consignorOrderHistroyAdapter(){
        super(0);
    }
}
