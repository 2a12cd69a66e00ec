/*
 * Binds each frequent route into a row with its loading and receipt places; FrequentAdapter
 * creates it inside its route row and attaches its click and long-click handling.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;

import java.util.List;

/**
 * 司机 车辆常跑路线
 */

public class FrequentItemAdapter extends BaseQuickAdapter<JDriverFrequentBean.FrequentListBean, BaseViewHolder> {

    public FrequentItemAdapter(@Nullable List<JDriverFrequentBean.FrequentListBean> data) {
        super(R.layout.item_frequent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDriverFrequentBean.FrequentListBean item) {
        bindFrequentItem(helper, item);
    }

    /**
     * Both places are shown as stored, with no formatting.
     */
    protected void bindFrequentItem(BaseViewHolder holder, JDriverFrequentBean.FrequentListBean data) {
        holder.setText(R.id.loading_place, data.loading_place);
        holder.setText(R.id.receipt_place, data.receipt_place);
    }
}
