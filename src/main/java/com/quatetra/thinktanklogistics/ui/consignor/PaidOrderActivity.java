/*
 * Two-tab screen: tab 0 lists orders fetched with status "4" that the user ticks and applies an
 * invoice for, and tab 1 lists orders fetched with status "5". showTab swaps the adapter, shows
 * the apply bar only on tab 0 and requests that tab's orders. onSuccess routes each answer to its
 * adapter by request code. Applying takes three steps: collect the ticked rows into selected,
 * fetch the invoice headers, then let the user pick one in chooseHeader, which posts one apply
 * request per order. A successful apply reloads tab 0, and any failure shows the server's message.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.PaidOrderInvoiceApplyAdapter;
import com.quatetra.thinktanklogistics.adapter.PaidOrderInvoiceHistoryAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorInvoiceListBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发票: paid orders (status 4) to apply for an invoice, under one of the invoice headers, and
 * the orders applied (status 5); tv_right manages the headers.
 */
public class PaidOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tl_indicator)
    TabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    /**
     * The two adapters live side by side. showTab only changes which one the RecyclerView shows,
     * so each keeps its last loaded rows.
     */
    PaidOrderInvoiceApplyAdapter applyAdapter;
    PaidOrderInvoiceHistoryAdapter historyAdapter;
    /**
     * Filled when the user taps apply and read later by the header dialog, after the header
     * request has returned. It is a field because those steps run in different callbacks.
     */
    List<JconsignorOrderListBean.ConsignorOrderListBean> selected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_paid_order;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("我的发票");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发票信息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyAdapter = new PaidOrderInvoiceApplyAdapter(null);
        historyAdapter = new PaidOrderInvoiceHistoryAdapter(null);
        applyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean item = applyAdapter.getItem(position);
                // The tick is stored on the row bean itself, so it goes away when setNewData
                // replaces the beans after a reload.
                item.isSeriesChecked = !item.isSeriesChecked;
                adapter.notifyDataSetChanged();
            }
        });
        tablayout.addTab(tablayout.newTab().setText("申请开票"));
        tablayout.addTab(tablayout.newTab().setText("开票记录"));
        // Added after both tabs, so the automatic selection of the first added tab fires no
        // callback; onStart does the first load instead.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start this is tab 0, the first tab added. On later starts the tab the user
        // left selected is reloaded.
        showTab(tablayout.getSelectedTabPosition());
    }

    void showTab(int position) {
        llApply.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(position == 0 ? applyAdapter : historyAdapter);
        // Example: position 1 hides the apply bar, shows historyAdapter and posts status "5" under
        // the history code. Position 0 does the same with status "4" under the apply code.
        HttpHelper.getInstance().post(position == 0 ? 16777356 : 16777357, ApiRequests.createConsignorOrderListRequest(position == 0 ? "4" : "5"), this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ConsignorInvoicesListActivity.class));
                break;
            case R.id.tv_apply:
                // Rebuilt from scratch on every tap, so rows unticked since the last attempt are
                // not kept.
                selected.clear();
                for (JconsignorOrderListBean.ConsignorOrderListBean item : applyAdapter.getData()) {
                    if (item.isSeriesChecked) selected.add(item);
                }
                if (selected.isEmpty()) {
                    ToastUtil.showCustomToast("请选择货单");
                } else {
                    // The header to bill is chosen once the headers have loaded.
                    HttpHelper.getInstance().post(16777351, ApiRequests.createInvoiceListRequest(), this);
                }
                break;
        }
    }

    void chooseHeader(final List<JconsignorInvoiceListBean.ConsignorInvoiceListBean> headers) {
        String[] names = new String[headers.size()];
        // names[i] matches headers.get(i), so the index the dialog reports picks the same header
        // back.
        for (int i = 0; i < names.length; i++) names[i] = headers.get(i).invoice_name;
        new AlertDialog.Builder(this).setTitle("选择发票抬头").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each selected order gets its own request with the same header name and the rb3
                // flag, "1" when it is checked and "2" otherwise. Each success answer arrives in
                // onSuccess separately.
                for (JconsignorOrderListBean.ConsignorOrderListBean item : selected) {
                    HttpHelper.getInstance().post(16777358, ApiRequests.createInvoiceApplyRequest(item.id,
                            rb3.isChecked() ? "1" : "2", headers.get(which).invoice_name), PaidOrderActivity.this);
                }
            }
        }).show();
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777356:
            case 16777357:
                // The request code, not the tab now shown, picks the adapter. An answer that
                // arrives after a tab switch still fills the list it was requested for.
                JconsignorOrderListBean bean = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
                (result.requestCode == 16777356 ? applyAdapter : historyAdapter).setNewData(bean.consignor_order_list);
                break;
            case 16777351:
                JconsignorInvoiceListBean headers = GsonUtils.getGson().fromJson(result.data, JconsignorInvoiceListBean.class);
                // A missing or empty header list sends the user to the header screen instead of
                // showing an empty picker. The orders stay in selected until the next apply tap
                // rebuilds the list.
                if (headers.consignor_invoice_list == null || headers.consignor_invoice_list.isEmpty()) {
                    ToastUtil.showCustomToast("请先添加发票信息");
                    startActivity(new Intent(this, ConsignorInvoicesListActivity.class));
                } else {
                    chooseHeader(headers.consignor_invoice_list);
                }
                break;
            case 16777358:
                // Runs once for each successful apply request, each time refetching tab 0 so the
                // apply list reflects the server after the change.
                showTab(0);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
