/*
 * Lists past consignor orders and opens the detail screen for the one tapped. onStart posts the
 * history request under code 16777316, so the list reloads whenever the screen becomes visible,
 * and onSuccess parses the response and replaces the adapter's data. A row tap sends the order's
 * id to ConsignorOrderDetailActivity.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.consignorOrderListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsignorOrderHistoryActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    /**
     * Built in initRecyclerView from the empty orders list; onSuccess later replaces its data.
     */
    private consignorOrderListAdapter adapter;
    private List<JconsignorOrderListBean.ConsignorOrderListBean> orders = new ArrayList<>();

    @Override
    public void initView() {
        initRecyclerView();
        tvTitleBar.setText("历史订单");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // request code 16777316: consignor order history
        HttpHelper.getInstance().post(16777316,ApiRequests.createConsignorOrderHistoryRequest(),this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_order_history;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
    void initRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new consignorOrderListAdapter(orders,4);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        // Here the whole row reacts to a tap, not just child views inside it; the tapped item is
        // cast to ConsignorOrderListBean.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean item = (JconsignorOrderListBean.ConsignorOrderListBean) (adapter.getItem(position));
                Intent intent = new Intent(ConsignorOrderHistoryActivity.this, ConsignorOrderDetailActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        // There is no request-code check: every success reaching this method is parsed as an order
        // list, which fits because the history request is the only one this activity posts.
        JconsignorOrderListBean bean = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
        adapter.setNewData(bean.consignor_order_list);
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Failures only toast the message; the adapter keeps what it showed before, which is empty
        // on the first load.
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
