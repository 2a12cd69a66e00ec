/*
 * Binds consignor orders for a carrier list whose variant is set by listType, given at
 * construction and changeable through setListType. Type 2 shows a settlement status, coloured from
 * the bill confirmations, and may show a confirm button. Type 4 shows a history status from
 * order_status and hides the button bar; other types hide the status text. Every row shows the
 * order's dates, places, goods, freight price and per-status vehicle counts. The count areas and
 * the confirm button are reported to the host through child clicks.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

public class ConsignorOrderListAdapter extends BaseQuickAdapter {


    /**
     * Read on every bind, so rows already drawn keep the old type until the list is refreshed.
     */
    private int listType;

    public ConsignorOrderListAdapter(@Nullable List<JconsignorOrderListBean.ConsignorOrderListBean> data, int listType) {
        super(R.layout.item_consignor_order_list,data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertConsignorOrder(helper, (JconsignorOrderListBean.ConsignorOrderListBean) item);
    }

    protected void convertConsignorOrder(BaseViewHolder helper, JconsignorOrderListBean.ConsignorOrderListBean item) {

        //操作状态
        helper.setVisible(R.id.tv_status,
                (listType == 2 || listType == 4));
        if (listType == 2) {
            //当前状态
            helper.setText(R.id.tv_status,(item.bill.platform_confirm == 0 ? "平台结算审核中" : 
                    (item.bill.carrier_confirm == 0 && item.bill_confirm == 0 ? "待承运结算" :
                    (item.bill.carrier_confirm == 0 && item.bill_confirm == 1 ? "待其他承运结算" :
                    "待货主结算"))));
            // The colour follows the same chain: blue for platform review, orange for both
            // carrier-pending cases, and the main tone for the consignor case.
            helper.setTextColor(R.id.tv_status,(item.bill.platform_confirm == 0 ? 
                    MyApplication.getResColor(R.color.color_blue) :
                    (item.bill.carrier_confirm == 0 && item.bill_confirm == 0 ? MyApplication.getResColor(R.color.color_orange) :
                    (item.bill.carrier_confirm == 0 && item.bill_confirm == 1 ? MyApplication.getResColor(R.color.color_orange) :
                    MyApplication.getResColor(R.color.colorMainTone)))));
        }
        if (listType == 4) {
            //历史状态
            helper.setText(R.id.tv_status,(item.order_status == 1 ? "待签收" :
                    (item.order_status == 2 ? "待结算" :
                            (item.order_status == 3 ? "待支付" :
                                    (item.order_status == 4 ? "已支付" :
                                            (item.order_status == 5 ? "待开票" : "已开票"))))));
        }

        helper.setText(R.id.tv_create_time,"发布时间：" + item.create_time);
        helper.setText(R.id.tv_consignor_name,item.consignor_name);

        helper.setText(R.id.tv_goods_date,"发货日期：" + item.start_date + "-" + item.end_date);

        helper.setText(R.id.tv_loading_place_area,ValidationUtils.getLastPathSegment(item.loading_place.area));
        helper.setText(R.id.tv_loading_place_address,
                ValidationUtils.removeSlashes(item.loading_place.area + item.loading_place.address));

        helper.setText(R.id.tv_receipt_place_area,ValidationUtils.getLastPathSegment(item.receipt_place.area));
        helper.setText(R.id.tv_receipt_place_address, ValidationUtils.removeSlashes(item.receipt_place.area + item.receipt_place.address));

        helper.setText(R.id.tv_goods,item.goods_name + ":" + item.vehicle_count + "车");
        helper.setText(R.id.tv_monetary_amount, item.freight_price + "元/吨");



        //状态车辆数量
        helper.setText(R.id.tv_took,item.stat.took);
        helper.setText(R.id.tv_for_loading,item.stat.for_loading);
        helper.setText(R.id.tv_for_delivery,item.stat.for_delivery);
        helper.setText(R.id.tv_abnormal,item.stat.abnormal);
        helper.setText(R.id.tv_for_signed,item.stat.for_signed);


        // Shown only in type 2 when both carrier_confirm and bill_confirm are 0, the same case
        // labelled as waiting for this carrier; platform_confirm is not checked here.
        helper.setVisible(R.id.tv_order_confirm,
                (listType == 2 && item.bill.carrier_confirm == 0 && item.bill_confirm == 0));

        helper.addOnClickListener(R.id.ll_took);
        helper.addOnClickListener(R.id.ll_for_loading);
        helper.addOnClickListener(R.id.ll_for_delivery);
        helper.addOnClickListener(R.id.ll_for_signed);
        helper.addOnClickListener(R.id.ll_abnormal);
        helper.addOnClickListener(R.id.tv_order_confirm);

        // Type 4 hides the divider and the button bar; every other type shows them.
        helper.setVisible(R.id.v_line_2,(listType != 4));
        helper.setVisible(R.id.llbtn, (listType != 4));
    }

    /**
     * Changes only the stored type; rows pick it up on their next bind.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }
}
