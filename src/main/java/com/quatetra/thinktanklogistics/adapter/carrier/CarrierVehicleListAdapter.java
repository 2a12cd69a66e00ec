/*
 * Binds the carrier's vehicle list, one row per vehicle, showing the plate, review status, bound
 * driver and vehicle details. The verify_status value sets the status text and colour and decides
 * which action buttons look active. The third button switches between bind and unbind depending on
 * whether driver_id is set. Taps on the three action buttons reach the host through the adapter's
 * child-click listener.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleListBean;

import java.util.List;

public class CarrierVehicleListAdapter extends BaseQuickAdapter {

    public CarrierVehicleListAdapter(@Nullable List data) {
        super(R.layout.item_carrier_vehicle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertVehicle(helper, (JCarrierVehicleListBean.VehicleListBean) item);
    }

    protected void convertVehicle(BaseViewHolder helper, JCarrierVehicleListBean.VehicleListBean item) {

        helper.setText(R.id.vehicle_number, item.vehicle_number);//车牌号
        // 1 means under review, 2 means approved, and any other value, including 3, reads as
        // failed; only 2 gets the main tone colour.
        helper.setText(R.id.verify_status, (item.verify_status == 1 ? "审核中" :
        (item.verify_status == 2 ? "审核通过" : "审核失败")));//审核状态
        helper.setTextColor(R.id.verify_status,(item.verify_status == 2 ?
                MyApplication.getResColor(R.color.colorMainTone):
                MyApplication.getResColor(R.color.color_9)));

        // A null or empty driver_name shows the unbound-driver text instead.
        helper.setText(R.id.driver_name, "绑定司机：" +
                (item.driver_name == null || item.driver_name.isEmpty() ? "未绑定司机" : item.driver_name));//司机
        helper.setText(R.id.vehicle_type, "车辆类型：" + item.vehicle_type);//类型
        helper.setText(R.id.vehicle_energy_type, "能源类型：" + item.vehicle_energy_type);//能源类型
        helper.setText(R.id.vehicle_weight, "车辆总质量：" + item.vehicle_weight);//总质量
        helper.setText(R.id.create_time, "添加时间：" + item.create_time);//时间
        helper.setText(R.id.verify_note, "备注信息：" + item.verify_note);//备注

        // tv1 takes the active colour and border only when verify_status is 3; otherwise it looks
        // greyed out, though it is still registered for clicks below.
        helper.setTextColor(R.id.tv1,(item.verify_status == 3 ?
                MyApplication.getResColor(R.color.colorMainTone):
                MyApplication.getResColor(R.color.color_C6)));
        helper.setBackgroundRes(R.id.tv1,(item.verify_status == 3 ?
                R.drawable.shape_rounded_border:
                R.drawable.shape_rounded_border_c6));

        // tv3 is highlighted only for approved vehicles (status 2); its label depends on
        // driver_id, so an approved vehicle with no driver shows the bind action.
        helper.setTextColor(R.id.tv3,(item.verify_status == 2 ?
                MyApplication.getResColor(R.color.colorMainTone):
                MyApplication.getResColor(R.color.color_C6)));
        helper.setBackgroundRes(R.id.tv3,(item.verify_status == 2 ?
                R.drawable.shape_rounded_border:
                R.drawable.shape_rounded_border_c6));
        helper.setText(R.id.tv3, (item.driver_id == null || item.driver_id.isEmpty() ? "绑定司机" : "解绑司机"));

        // tv2 gets no status styling here and looks the same in every row.
        helper.addOnClickListener(R.id.tv1);
        helper.addOnClickListener(R.id.tv2);
        helper.addOnClickListener(R.id.tv3);

    }

}
