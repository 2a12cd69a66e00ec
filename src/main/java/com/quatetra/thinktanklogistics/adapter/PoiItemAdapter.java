/*
 * Binds map POI search results into rows with the title and a full address. The address joins
 * province, city, district name and snippet with no separators. The row at adapter position 0 gets
 * its own icon and the main tone title color; every other row uses the common icon and a gray
 * title.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;

import java.util.List;

/**
 * poi搜索适配器
 */

public class PoiItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiItemAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_poi,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        bindPoiItem(helper, item);
    }

    protected void bindPoiItem(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_address, item.getProvinceName() + item.getCityName()+item.getAdName()+item.getSnippet());
        // The marking depends on position, not on the item, so whichever result currently sits
        // first gets the iv_address_dingwei icon.
        helper.setImageResource(R.id.iv, helper.getAdapterPosition() == 0?R.mipmap.iv_address_dingwei:R.mipmap.iv_address_qita);
        helper.setTextColor(R.id.tv_title,MyApplication.getResColor(helper.getAdapterPosition() == 0?R.color.colorMainTone:R.color.color_6));
    }

}
