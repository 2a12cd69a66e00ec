/*
 * Binds carrier rows in item_carrier_list: the carrier name, order and vehicle counts formatted
 * through ValidationUtils.getFormattedString with their string resources, and a favourite-delete
 * view exposed as a child click.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

public class CarrierListAdapter extends BaseQuickAdapter<CarrierListAllBean.CarrierListBean,BaseViewHolder > {

    public CarrierListAdapter(@Nullable List<CarrierListAllBean.CarrierListBean> data) {
        super(R.layout.item_carrier_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
        bindCarrier(helper,item);
    }

    protected void bindCarrier(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
        helper.setText(R.id.tv_carrier_name,item.carrier_name);
        helper.setText(R.id.tv_carrier_order_count, ValidationUtils.getFormattedString(R.string.tv_carrier_order_count,item.order_count));
        helper.setText(R.id.tv_carrier_vehicle_count,ValidationUtils.getFormattedString(R.string.tv_carrier_vehicle_count,item.vehicle_count));
        // Registering the child click lets the host's item-child-click listener receive taps on
        // the delete view along with the row position; the adapter removes nothing itself.
        helper.addOnClickListener(R.id.tv_carrier_favorite_delete);

    }
}
