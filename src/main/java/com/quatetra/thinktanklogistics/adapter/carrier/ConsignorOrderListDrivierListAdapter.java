/*
 * Binds each vehicle order of a consignor's order to a driver row showing driver name, plate
 * number and a transport-status label, and decides whether the row's action button is shown and
 * what it reads. BaseQuickAdapter calls convert for each row, which hands off to
 * bindOrderDriverItem; taps on the button reach whoever registers the adapter's child click
 * listener.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;

import java.util.List;

/**
 * 委托方订单 司机列表
 */

public class ConsignorOrderListDrivierListAdapter extends BaseQuickAdapter<JVehicleOrderListCarrierBean.VehicleOrderListBean, BaseViewHolder> {

    public ConsignorOrderListDrivierListAdapter(@Nullable List<JVehicleOrderListCarrierBean.VehicleOrderListBean> data) {
        super(R.layout.item_consignor_order_list_driver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JVehicleOrderListCarrierBean.VehicleOrderListBean item) {
        bindOrderDriverItem(helper, item);
    }

    protected void bindOrderDriverItem(BaseViewHolder holder, JVehicleOrderListCarrierBean.VehicleOrderListBean data) {
        holder.setText(R.id.tv_name, data.driver_name);
        holder.setText(R.id.tv_chepai, data.vehicle_number);

        // Statuses 1 to 7 each get their own label; any other value, including 8, reads 异常单.
        holder.setText(R.id.tv_status,
                data.transport_status == 1 ? "待装车" :
                        data.transport_status == 2 ? "装车驳回" :
                                data.transport_status == 3 ? "待送达" :
                                        data.transport_status == 4 ? "待签收" :
                                                data.transport_status == 5 ? "签收驳回" :
                                                        data.transport_status == 6 ? "已签收" :
                                                                data.transport_status == 7 ? "已取消" :
                                                                        "异常单");

        // Because && binds tighter than ||, evaluation_status == 0 only qualifies status 6:
        // statuses 2, 4, 5 and 8 show the button whatever their evaluation, and status 6 only when
        // not yet evaluated; every case also needs a user type ending in consignor.
        holder.setVisible(R.id.tv_btn,
                (data.transport_status == 4
                        || data.transport_status == 8
                        || data.transport_status == 2
                        || data.transport_status == 5
                        || data.transport_status == 6
                        && data.evaluation_status == 0)
                        && CallUtil.getUserType().endsWith("consignor"));//签收/评价, 托运人才有的权限

        // Only an unevaluated status 6 reads 评价; every other case where the button shows reads 签收.
        holder.setText(R.id.tv_btn, data.transport_status == 6 && data.evaluation_status == 0 ? "评价" : "签收");
        holder.addOnClickListener(R.id.tv_btn);
    }
}
