/*
 * Shows each consignor agent's contact phone and consignor name in item_consignor_agent, with a
 * delete view exposed to the host as a child click.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JConsignorAgentListBean;

import java.util.List;

public class ConsignorAgentAdapter extends BaseQuickAdapter<JConsignorAgentListBean.ConsignorAgentListBean, BaseViewHolder> {


    public ConsignorAgentAdapter(@Nullable List<JConsignorAgentListBean.ConsignorAgentListBean> data) {
        super(R.layout.item_consignor_agent, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JConsignorAgentListBean.ConsignorAgentListBean item) {
        bindAgent(helper, item);
    }

    protected void bindAgent(BaseViewHolder helper, JConsignorAgentListBean.ConsignorAgentListBean item) {
        helper.setText(R.id.tv_agent_phone, item.contact_phone);
        helper.setText(R.id.tv_consignor_name,item.consignor_name);
        // Only tv_delete is registered, so the host's child-click listener sees taps on that view
        // alone and decides what happens to the row.
        helper.addOnClickListener(R.id.tv_delete);
    }

}
