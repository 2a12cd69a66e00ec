/*
 * Binds shipping orders into one shared row layout whose contents depend on listType. Type 1 adds
 * a verification icon. Type 2 shows the bill's settlement state and an optional confirm button.
 * Type 3 shows the bill amount net of tax, and type 4 shows a verification label and hides the
 * button bar. Every type fills in the common fields and registers child clicks on the five stage
 * cells and the confirm button.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.math.BigDecimal;
import java.util.List;

public class consignorOrderListAdapter extends BaseQuickAdapter<JconsignorOrderListBean.ConsignorOrderListBean, BaseViewHolder> {
    /**
     * Read on every bind; 0 and any value outside 1 to 4 show only the common fields.
     */
    private int listType = 0;
    @Override
    protected void convert(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {
        bindOrder(helper, item);
    }

    public consignorOrderListAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data, int listType) {
        super(R.layout.item_order_invoice, data);
        this.listType = listType;
    }

    protected void bindOrder(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item){
        // Visibility is set on every bind, so recycled rows do not keep views from another state.
        helper.setVisible(R.id.iv_verify_status, this.listType == 1);
        if(this.listType==1){
            // verify_status values 1 to 4 each map to their own icon; any other value gets
            // iv_status_5.
            helper.setImageResource(R.id.iv_verify_status,item.verify_status==1?R.mipmap.iv_status_1
                    :item.verify_status==2?R.mipmap.iv_status_2
                    :item.verify_status==3?R.mipmap.iv_status_3
                    :item.verify_status==4?R.mipmap.iv_status_4:R.mipmap.iv_status_5);
        }
        // A settlement row without a bill has no state to show.
        helper.setVisible(R.id.tv_status, (this.listType ==2 && item.bill!=null || this.listType==4));
        // The confirm button shows only when the platform has confirmed the bill (1) and the
        // consignor has not (0).
        helper.setVisible(R.id.tv_order_confirm,  (this.listType ==2 && item.bill!=null && item.bill.platform_confirm==1 && item.bill.consignor_confirm==0));
        helper.setText(R.id.tv_create_time,"发布时间："+item.create_time);
        helper.setText(R.id.tv_consignor_name,item.consignor_name);
        helper.setText(R.id.tv_goods_date,"发货日期："+item.start_date+"-"+item.end_date);
        // The short label keeps only the last segment of area. The full address is area followed
        // by address, with slashes removed.
        helper.setText(R.id.tv_loading_place_area, ValidationUtils.getLastPathSegment(item.loading_place.area));
        helper.setText(R.id.tv_loading_place_address, ValidationUtils.removeSlashes(item.loading_place.area+item.loading_place.address));
        helper.setText(R.id.tv_receipt_place_area, ValidationUtils.getLastPathSegment(item.receipt_place.area));
        helper.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(item.receipt_place.area+item.receipt_place.address));
        helper.setText(R.id.tv_goods,item.goods_name+":"+item.vehicle_count+"车");
        helper.setText(R.id.tv_monetary_amount,item.freight_price+"元/吨");

        helper.setText(R.id.tv_took,item.stat.took);
        helper.setText(R.id.tv_for_loading,item.stat.for_loading);
        helper.setText(R.id.tv_for_delivery,item.stat.for_delivery);
        helper.setText(R.id.tv_abnormal,item.stat.abnormal);
        helper.setText(R.id.tv_for_signed,item.stat.for_signed);
        // Clicks on these views reach the adapter's item-child click listener, which can tell them
        // apart by view id.
        helper.addOnClickListener(R.id.ll_took);
        helper.addOnClickListener(R.id.ll_for_loading);
        helper.addOnClickListener(R.id.ll_for_delivery);
        helper.addOnClickListener(R.id.ll_for_signed);
        helper.addOnClickListener(R.id.ll_abnormal);
        helper.addOnClickListener(R.id.tv_order_confirm);
        helper.setVisible(R.id.v_line_2, this.listType !=4);
        helper.setVisible(R.id.llbtn, this.listType !=4);
        if(this.listType==2 && item.bill!=null){
            // The checks go in order: platform_confirm 0 first, then consignor_confirm 0, else the
            // third label. The three colors follow the same order.
            helper.setText(R.id.tv_status,item.bill.platform_confirm==0?"平台结算审核中":item.bill.consignor_confirm==0?"待货主结算":"待承运结算");
            helper.setTextColor(R.id.tv_status,item.bill.platform_confirm==0? MyApplication.getResColor(R.color.color_blue):
                    item.bill.consignor_confirm==0? MyApplication.getResColor(R.color.colorMainTone):
                            MyApplication.getResColor(R.color.color_orange));
        }
        if(this.listType==3){
            // This overwrites the per-ton price set above. Both fields pass through zeroIfEmpty
            // before BigDecimal parses them, so the subtraction is exact. Example: 1000.50 minus
            // 50.25 shows 950.25 followed by the currency unit.
            helper.setText(R.id.tv_monetary_amount, new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.monetary_amount)).subtract(new BigDecimal(ValidationUtils.zeroIfEmpty(item.bill.tax_amount)))+"元");
        }
        if(this.listType==4){
            // verify_status 1 to 5 each pick a label; any other value leaves the status blank,
            // always drawn in color_9.
            helper.setText(R.id.tv_status,item.verify_status==1?"待审核":item.verify_status==2?"已审核":item.verify_status==3?"审核失败":
                    item.verify_status==4?"已撤回":item.verify_status==5?"已过期":"");
            helper.setTextColor(R.id.tv_status,MyApplication.getResColor( R.color.color_9));
        }
    }

    /**
     * Only changes the field; rows already on screen keep their old look until the adapter is
     * notified to rebind them.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
