/*
 * Binds recommender records into rows with the name, the recommended time, and two labeled
 * amounts, total business and the accrued fee, each followed by the yuan unit. The amounts are
 * joined into the labels exactly as they come from the bean, with no formatting. For example, a
 * total_business of 1200.5 shows as "业务总额：1200.5元".
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JRecommenderListBean;

import java.util.List;

/**
 * 介绍人适配器
 */

public class RecommenderListAdapter extends BaseQuickAdapter<JRecommenderListBean.RecommenderListBean, BaseViewHolder> {
    public RecommenderListAdapter(@Nullable List<JRecommenderListBean.RecommenderListBean> data) {
        super(R.layout.item_recommender_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JRecommenderListBean.RecommenderListBean item) {
        bindRecommender(helper, item);
    }

    protected void bindRecommender(BaseViewHolder helper, JRecommenderListBean.RecommenderListBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_recommended_time, item.recommended_time);
        helper.setText(R.id.tv_total_business, "业务总额：" + item.total_business + "元");
        helper.setText(R.id.tv_amount, "计提费用：" + item.amount + "元");
    }
}
