/*
 * Binds saved addresses into rows showing the contact, the mobile number, and the area with
 * slashes removed followed by the street address. The delete and edit buttons are only registered
 * as child clicks; the adapter's owner decides by position what they do.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;

import java.util.List;

/**
 * 收发货地址适配器
 */

public class PlaceAdapter extends BaseQuickAdapter<JPlaceBean.PlaceListBean, BaseViewHolder> {

    public PlaceAdapter(@Nullable List<JPlaceBean.PlaceListBean> data) {
        super(R.layout.item_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JPlaceBean.PlaceListBean item) {
        bindPlace(helper, item);
    }

    protected void bindPlace(BaseViewHolder helper, JPlaceBean.PlaceListBean item) {
        helper.setText(R.id.tv_contact, item.contact);
        helper.setText(R.id.tv_mobile, item.mobile);
        helper.setText(R.id.tv_address, ValidationUtils.removeSlashes(item.area) + item.address);
        // Registering these ids sends their taps to the adapter's child click listener instead of
        // the row click listener.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);
    }
}
