/*
 * Binds vehicles into selectable rows showing plate, vehicle type and road transport certificate
 * number, with a check icon driven by each item's isSelect flag.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JVehicleListBean;

import java.util.List;

/**
 * Vehicle列表
 */

public class SelectVehicleListAdapter extends BaseQuickAdapter<JVehicleListBean.VehicleListBean, BaseViewHolder> {
    public SelectVehicleListAdapter(@Nullable List<JVehicleListBean.VehicleListBean> data) {
        super(R.layout.item_select_vehicle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JVehicleListBean.VehicleListBean item) {
        bindVehicleItem(helper, item);
    }

    protected void bindVehicleItem(BaseViewHolder holder, JVehicleListBean.VehicleListBean data) {
        holder.setText(R.id.tv_chepai, data.vehicle_number);
        holder.setText(R.id.tv_type, "车辆类型：" + data.vehicle_type);
        holder.setText(R.id.tv_no, "道路运输证号：" + data.transport_certificate_number);
        // The adapter never sets isSelect or registers a click listener, so selection changes must
        // come from outside, followed by a refresh.
        holder.setImageResource(R.id.iv_select, data.isSelect ? R.mipmap.iv_select_s : R.mipmap.iv_select_n);
    }
}
