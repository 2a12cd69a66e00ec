/*
 * Lists consignor user names in item_consignor_user, one username per row, with a delete view
 * whose taps go to the host's child-click listener.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.ConsignorUserListBean;

import java.util.List;

public class ConsignorUserAdapter extends BaseQuickAdapter<ConsignorUserListBean.UserListBean, BaseViewHolder> {




    public ConsignorUserAdapter(@Nullable List<ConsignorUserListBean.UserListBean> data) {
        super(R.layout.item_consignor_user, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConsignorUserListBean.UserListBean item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder helper, ConsignorUserListBean.UserListBean item) {

        helper.setText(R.id.tv_consignor_user_name, item.username);
        // The adapter only registers the delete view; it removes nothing itself, and the host
        // decides what a tap does.
        helper.addOnClickListener(R.id.tv_delete);

    }


}
