/*
 * Lists the consignor's invoices and lets the user add, edit or delete them. The list is fetched
 * in onStart, so it loads on first show and again each time the user returns from the editor. A
 * tap opens ConsignorInvoiceSaveActivity with the tapped record, the add view opens it blank, and
 * a long press asks for confirmation before posting a delete. Both requests use this activity as
 * callback. onSuccess tells them apart by request code, replacing the adapter data after a fetch
 * and fetching again after a delete.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.InvoiceListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorInvoiceListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsignorInvoicesListActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar) TextView tvTitleBar;
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    /**
     * Created in setupRecycler; onSuccess hands it each fetched list.
     */
    InvoiceListAdapter adapter;
    /**
     * The backing list given to the adapter at setup, used until setNewData supplies the server's
     * list.
     */
    private List<JconsignorInvoiceListBean.ConsignorInvoiceListBean> invoices=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_invoices_list;
    }

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_invoice_detail_manage_title);
        ivLeft.setVisibility(View.VISIBLE);
        setupRecycler();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fetching here rather than in initView refreshes the list after the editor finishes.
        loadInvoices();

    }

    /**
     * The result reaches onSuccess under request code 16777351.
     */
    void loadInvoices() {
        HttpHelper.getInstance().post(16777351, ApiRequests.createInvoiceListRequest(), this);
    }

    /**
     * On success, onSuccess reloads the whole list rather than removing the row locally.
     */
    void deleteInvoice(String invoiceId) {
        HttpHelper.getInstance().post(16777352, ApiRequests.createInvoiceDeleteRequest(invoiceId), this);
    }

    @OnClick({R.id.iv_left, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_add:
                // A null record opens the editor with no extra, so the form starts blank.
                openInvoiceEditor(null);
                break;
        }
    }

    void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceListAdapter(invoices);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog.Builder(ConsignorInvoicesListActivity.this).setTitle("提示").setMessage("请确认是否删除该发票信息？").setPositiveButton(R.string.tv_define,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The item is looked up when the user confirms, using the position
                                // captured at the long press.
                                String id = ((JconsignorInvoiceListBean.ConsignorInvoiceListBean)adapter.getItem(position)).id;
                                deleteInvoice(id);
                            }
                        }).setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                // The dialog cannot be cancelled, so it closes only through one of its two
                // buttons.
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                // Returning true marks the long press as consumed, so no click follows it.
                return true;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openInvoiceEditor((JconsignorInvoiceListBean.ConsignorInvoiceListBean) adapter.getItem(position));
            }
        });
    }

    void openInvoiceEditor(JconsignorInvoiceListBean.ConsignorInvoiceListBean data) {
        Intent intent = new Intent(this, ConsignorInvoiceSaveActivity.class);
        if (data != null) {
            intent.putExtra("invoiceData", data);
        }
        startActivity(intent);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777351:
            {
                // The JSON in result.data is parsed into the list wrapper, and its
                // consignor_invoice_list becomes the adapter's data.
                JconsignorInvoiceListBean data = GsonUtils.getGson().fromJson(result.data, JconsignorInvoiceListBean.class);
                adapter.setNewData(data.consignor_invoice_list);
            }
                break;
            case 16777352:
            {
                // A delete response carries no list, so the list is fetched again to show the
                // removal.
                loadInvoices();
            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        // A failure of either request shows the server message, and the list keeps its current
        // rows.
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
