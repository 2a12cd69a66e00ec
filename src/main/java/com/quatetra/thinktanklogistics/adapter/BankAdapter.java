/*
 * Shows one bank name per row in item_bank_name, through convert delegating to bindBankName.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BankCodeBean;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BankCodeBean, BaseViewHolder> {


    public BankAdapter(@Nullable List<BankCodeBean> data) {
        super(R.layout.item_bank_name, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BankCodeBean item) {
        bindBankName(helper, item);
    }

    /**
     * Only bank_name is bound, and no click listeners are registered on the row.
     */
    protected void bindBankName(BaseViewHolder helper, BankCodeBean item) {

        helper.setText(R.id.tv_bank_name, item.bank_name);

    }


}
