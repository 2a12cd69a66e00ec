/*
 * Binds preset reject reasons into rows that show the dict_value text and a check icon chosen by
 * isSelect. It only displays the flag; changing it and refreshing the rows is left to whoever owns
 * the list.
 */
package com.quatetra.thinktanklogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;

/**
 * 拒绝理由适配器
 */

public class RejectReasonListAdapter extends BaseQuickAdapter<JDictionaryDataBean.DictionaryDataBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
        bindReason(helper, item);
    }

    protected void bindReason(BaseViewHolder helper, JDictionaryDataBean.DictionaryDataBean item) {
        helper.setText(R.id.tv_message_title, item.dict_value);
        helper.setImageResource(R.id.iv_select, item.isSelect?R.mipmap.iv_select_s:R.mipmap.iv_select_n);
    }

    /**
     * The constructor is protected, so instances come from this package or from a subclass.
     */
    protected RejectReasonListAdapter() {
        super(0);
    }
}
