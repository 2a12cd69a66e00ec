/*
 * Shows each consignor invoice entry's name and number in item_invoice_list. convert forwards
 * every row to bindInvoice, which sets those two text views and registers no click handling, so
 * any reaction to a row is left to the host's item listeners.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorInvoiceListBean;

import java.util.List;

public class InvoiceListAdapter  extends BaseQuickAdapter<JconsignorInvoiceListBean.ConsignorInvoiceListBean, BaseViewHolder> {



    public InvoiceListAdapter(@Nullable List<JconsignorInvoiceListBean.ConsignorInvoiceListBean> data) {
        super(R.layout.item_invoice_list, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, JconsignorInvoiceListBean.ConsignorInvoiceListBean item) {
        bindInvoice(helper, item);
    }

    protected void bindInvoice(BaseViewHolder helper, JconsignorInvoiceListBean.ConsignorInvoiceListBean item) {
        helper.setText(R.id.tv_invoice_name,item.invoice_name);
        helper.setText(R.id.tv_invoice_number,item.invoice_number);
    }
}
