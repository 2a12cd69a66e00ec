/*
 * Renders consignor rows with name, address and phone, a badge chosen from verify_status, and
 * delete and check views reported to the host through child clicks.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JConsignorLstBean;

import java.util.List;

public class ConsignorListAdapter extends BaseQuickAdapter<JConsignorLstBean.ConsignorListBean, BaseViewHolder> {


    public ConsignorListAdapter(@Nullable List<JConsignorLstBean.ConsignorListBean> data) {
        super(R.layout.item_consignor_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JConsignorLstBean.ConsignorListBean item) {

        bindConsignor(helper, item);
    }

    protected void bindConsignor(BaseViewHolder helper, JConsignorLstBean.ConsignorListBean item) {

        helper.setText(R.id.tv_consignor_name, item.consignor_name);
        helper.setText(R.id.tv_address, item.address);
        helper.setText(R.id.tv_contact_phone, item.contact_phone);
        // Status 1 and 2 each pick their own badge, and every other value, including 0, falls
        // through to iv_verify_status_3; for example, status 2 shows iv_verify_status_2.
        helper.setImageResource(R.id.iv_verify_status, item.verify_status == 1 ? R.mipmap.iv_verify_status_1 : item.verify_status == 2 ? R.mipmap.iv_verify_status_2 : R.mipmap.iv_verify_status_3);
        // The delete view and its separator are hidden only when verify_status is 1 and shown for
        // every other status, so a delete click never comes from a status-1 row.
        helper.setVisible(R.id.tv_delete, item.verify_status != 1);
        helper.setVisible(R.id.view, item.verify_status != 1);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_check);
    }


}
