/*
 * Binds a carrier's drivers into rows with name, plate, verification icon and edit/delete
 * controls, where the constructor's operationMode decides whether the controls appear at all. Edit
 * and delete taps reach the host through the child click listener.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverListBean;

import java.util.List;

/**
 * 司机列表
 */

public class DriverListAdapter extends BaseQuickAdapter<JCarrierDriverListBean.DriverListBean, BaseViewHolder> {
    public int operationMode = 1; // 1：可执行编辑删除操作，其他不能执行编辑删除操作

    public DriverListAdapter(@Nullable List<JCarrierDriverListBean.DriverListBean> data, int operationMode) {
        super(R.layout.item_carrier_driver_list, data);
        this.operationMode = operationMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JCarrierDriverListBean.DriverListBean item) {
        bindDriverRow(helper, item);
    }

    protected void bindDriverRow(BaseViewHolder holder, JCarrierDriverListBean.DriverListBean data) {
        // Falls back to the mobile number when the name is null or empty, as the next line falls
        // back to 未绑定车辆 when no plate is set.
        holder.setText(R.id.driver_name, (data.driver_name != null && !data.driver_name.isEmpty()) ? data.driver_name : data.driver_mobile);
        holder.setText(R.id.vehicle_number, (data.vehicle_number != null && !data.vehicle_number.isEmpty()) ? data.vehicle_number : "未绑定车辆");
        // verify_status 1, 2 and 3 each have their own icon; any other value uses the _0 icon.
        holder.setImageResource(R.id.iv_verify_status, data.verify_status == 1 ? R.mipmap.iv_verify_status_1 :
                (data.verify_status == 2 ? R.mipmap.iv_verify_status_2 : (data.verify_status == 3 ? R.mipmap.iv_verify_status_3 : R.mipmap.iv_verify_status_0)));
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_delete);

        // Delete and its separator view are hidden for status 1 drivers, while edit stays.
        holder.setVisible(R.id.tv_delete, data.verify_status != 1);
        holder.setVisible(R.id.view, data.verify_status != 1);

        if (operationMode != 1) {
            holder.setVisible(R.id.ll_operation, false);
        }
    }
}
