/*
 * Single-choice list of dictionary values: tapping a row records its position and redraws every
 * row, and each bind shows the selected or unselected icon by comparing the row's position with
 * the stored one. Callers read the choice through getSelectedPosition.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;

import java.util.List;

/**
 * 字典列表 单选
 */

public class SelectDictionaryListAdapter extends BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder> {
    /**
     * -1 means nothing has been chosen yet.
     */
    private int selectedPosition = -1;

    public SelectDictionaryListAdapter(@Nullable List<JDictionaryDataBean.DictionaryDataBean> data) {
        super(R.layout.item_select_dictionary_list, data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // A full redraw is what clears the icon on the previously chosen row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
        bindDictionaryItem(helper, item);
    }

    protected void bindDictionaryItem(BaseViewHolder holder, JDictionaryDataBean.DictionaryDataBean data) {
        holder.setText(R.id.tv_name, data.dict_value);
        ImageView iv_select = holder.getView(R.id.iv_select);
        if (holder.getLayoutPosition() == selectedPosition) {
            iv_select.setImageResource(R.mipmap.iv_select_s);
        } else {
            iv_select.setImageResource(R.mipmap.iv_select_n);
        }
    }

    /**
     * Returns -1 until a row is tapped, otherwise the last tapped position.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
