/*
 * Declares a goods list adapter whose convert forwards each goods bean to the protected bindGoods,
 * the one place where a subclass fills a row.
 */
package com.quatetra.thinktanklogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;

/**
 * 货物适配器
 */

public class SelectGoodsAdapter extends BaseQuickAdapter<JGoodsListBean.GoodsListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, JGoodsListBean.GoodsListBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, JGoodsListBean.GoodsListBean item) {

    }

    /**
     * The constructor is protected, so instances come from this package or through a subclass.
     */
    protected SelectGoodsAdapter() {
        super(0);
    }

}
