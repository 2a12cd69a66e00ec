/*
 * Binds each vehicle's order inside a settlement detail as a row with the driver, plate, status
 * text, weights and fee lines, plus a collapsible detail block. Tapping the driver area flips the
 * bean's isSelect flag and redraws the whole list. The next bind reads that flag to show or hide
 * the detail and to swap the arrow icon.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

public class CarrierSettlementDetailListAdapter extends BaseQuickAdapter {

    public CarrierSettlementDetailListAdapter(@Nullable List data) {
        super(R.layout.item_carrier_settlement_details_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertDetail(helper, (JVehicleOrderListCarrierBean.VehicleOrderListBean) item);
    }

    protected void convertDetail(BaseViewHolder helper, final JVehicleOrderListCarrierBean.VehicleOrderListBean bean) {

        helper.setText(R.id.driver_name, bean.driver_name);//司机
        helper.setText(R.id.vehicle_number, bean.vehicle_number);//车牌号
        // Codes 1 to 7 map to their own labels; any other code, including 8, reads as an abnormal
        // order.
        helper.setText(R.id.tv_status,
                (bean.transport_status == 1 ? "待装车" :
                        (bean.transport_status == 2 ? "装车驳回" :
                                (bean.transport_status == 3 ? "待送达" :
                                        (bean.transport_status == 4 ? "待签收" :
                                                (bean.transport_status == 5 ? "签收驳回" :
                                                        (bean.transport_status == 6 ? "已签收" :
                                                                (bean.transport_status == 7 ? "已取消" : "异常单"))))))));
        helper.setText(R.id.loading_weight, bean.loading_weight + "吨");//装货重量
        helper.setText(R.id.unloading_weight, bean.unloading_weight + "吨");//卸货重量

        // Only the loss amount goes through ValidationUtils.zeroIfEmpty before the minus sign is
        // added; the other fees are printed as given.
        helper.setText(R.id.compensate_price, "-" + ValidationUtils.zeroIfEmpty(bean.loss_amount) + "元");//赔偿金额
        helper.setText(R.id.vehicle_loading_fee, bean.loading_fee + "元");//装货费用
        helper.setText(R.id.vehicle_unload_fee, bean.unload_fee + "元");//卸货费用
        helper.setText(R.id.monetary_amount, bean.monetary_amount + "元");//货币金额


        LinearLayout llcarrierDetail = helper.getView(R.id.ll_carrier_detail);
        LinearLayout llDriverData = helper.getView(R.id.ll_driver_data);
        // Expanded state is kept on the bean (isSelect), so it survives recycling and is applied
        // again on each bind; a collapsed row gives up the detail's space.
        llcarrierDetail.setVisibility(bean.isSelect ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.iv_data_more, bean.isSelect ? R.mipmap.iv_data_pack_up : R.mipmap.iv_data_open);

        // A new listener is set on each bind and replaces the previous one, so it always holds the
        // bean currently bound to this row.
        llDriverData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect) {
                    bean.isSelect = false;
                } else {
                    bean.isSelect = true;
                }
                // This rebinds every row, not only this one; that rebind is what applies the
                // flipped flag to the visibility and the icon above.
                CarrierSettlementDetailListAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
