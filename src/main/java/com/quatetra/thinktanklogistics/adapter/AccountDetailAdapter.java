/*
 * Binds each account-detail entry to item_account_detail, signing and colouring the amount and
 * building a label from the type code and the remark.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.AccountBillDetailBean;

import java.util.List;

/**
 * 账户明细 adapter
 */

public class AccountDetailAdapter extends BaseQuickAdapter<AccountBillDetailBean.AccountDetailBean, BaseViewHolder> {


    public AccountDetailAdapter(@Nullable List<AccountBillDetailBean.AccountDetailBean> data) {
        super(R.layout.item_account_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccountBillDetailBean.AccountDetailBean item) {
        bindAccountDetail(helper, item);
    }

    /**
     * Types 1 and 2 are the only codes that get a sign; for example, amount 50 shows "+50" in blue
     * for type 1 and "-50" in red for type 2, and any other type shows the bare amount in color_3.
     */
    protected void bindAccountDetail(BaseViewHolder helper, AccountBillDetailBean.AccountDetailBean item) {
        helper.setText(R.id.tv_amount, item.type == 1
                ? ("+" + item.amount)
                : item.type == 2
                ? ("-" + item.amount)
                : item.amount);

        helper.setTextColor(R.id.tv_amount, item.type == 1
                ? MyApplication.getResColor(R.color.color_amount_blue)
                : item.type == 2
                ? MyApplication.getResColor(R.color.color_amount_red)
                : MyApplication.getResColor(R.color.color_3));


        // Types 1 and 2 start from the recharge/withdrawal or payment string, and a non-null,
        // non-empty remark adds "-remark"; other types show only "-remark", or an empty string
        // when there is no remark.
        helper.setText(R.id.tv_amount_type, item.type == 1
                ? MyApplication.getResString(R.string.tv_wallet_recharge_withdrawal) + (item.remark != null && !item.remark.isEmpty() ? "-" + item.remark : "")
                : item.type == 2
                ? MyApplication.getResString(R.string.tv_wallet_pay) + (item.remark != null && !item.remark.isEmpty() ? "-" + item.remark : "")
                : item.remark != null && !item.remark.isEmpty() ? "-" + item.remark : ""
        );

        helper.setText(R.id.tv_amount_time, item.create_time);
    }

}
