/*
 * Single-choice list of drivers showing name and mobile number, where tapping a row stores its
 * position and redraws all rows so only that row shows the selected icon. getSelectedPosition
 * hands the choice to the caller.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverListBean;

import java.util.List;

/**
 * 司机列表
 */

public class SelectDriverListAdapter extends BaseQuickAdapter<JCarrierDriverListBean.DriverListBean, BaseViewHolder> {
    /**
     * Starts at -1, meaning no driver chosen; getSelectedPosition returns it unchanged until a
     * tap.
     */
    private int selectedPosition = -1;
    public SelectDriverListAdapter(@Nullable List<JCarrierDriverListBean.DriverListBean> data) {
        super(R.layout.item_select_driver_list, data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, JCarrierDriverListBean.DriverListBean item) {
        bindDriverItem(helper, item);
    }

    protected void bindDriverItem(BaseViewHolder holder, JCarrierDriverListBean.DriverListBean data) {
        holder.setText(R.id.tv_name, data.driver_name);
        holder.setText(R.id.tv_phone, data.driver_mobile);
        ImageView iv_select = holder.getView(R.id.iv_select);
        // Compares the holder's layout position with the position stored by the click listener; a
        // repeated tap on the same row keeps it selected rather than clearing it.
        if (holder.getLayoutPosition() == selectedPosition) {
            iv_select.setImageResource(R.mipmap.iv_select_s);
        } else {
            iv_select.setImageResource(R.mipmap.iv_select_n);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
