/*
 * Binds carrier companies into rows with the carrier name, the number of past cooperations and a
 * check icon that reflects isSelect. An order_count of 3 shows as "合作次数3次". No click handling is
 * registered here, so the screen using the adapter updates isSelect and refreshes the rows.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CarrierListAllBean;

import java.util.List;

/**
 * 服务公司适配器
 */

public  class SelectCarrierAdapter extends BaseQuickAdapter<CarrierListAllBean.CarrierListBean, BaseViewHolder> {

    public SelectCarrierAdapter(@Nullable List<CarrierListAllBean.CarrierListBean> data) {
        super(R.layout.item_select_carrier, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
        bindCarrier(helper, item);
    }

    protected void bindCarrier(BaseViewHolder helper, CarrierListAllBean.CarrierListBean item) {
        helper.setText(R.id.tv_carrier_name,item.carrier_name);
        helper.setText(R.id.tv_carrier_order_count,"合作次数"+item.order_count+"次");
        helper.setImageResource(R.id.iv_select,item.isSelect?R.mipmap.iv_select_s:R.mipmap.iv_select_n);
    }

}
