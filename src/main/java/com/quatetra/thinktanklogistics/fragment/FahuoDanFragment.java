/*
 * Shows the consignor's orders under three tabs, 待签收, 待结算 and 待支付, and loads each tab's orders
 * from the server. onNetworkError sets up the title bar and registers for events. Only for a
 * verified consignor with a role does it also build the tabs and the list adapter. onStart, a tab
 * change, a CountEvent or a ClearEvent then calls requestOrderList with currentStatus, which is
 * the selected tab position plus one, and onResult parses the matching reply into the adapter.
 * currentStatus is the shared state: it picks the server filter, whether the batch settlement
 * button shows, and where a card click leads.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.consignorOrderListAdapter;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorOrderHistoryActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SettlementDetailsBatchActivity;
import com.quatetra.thinktanklogistics.ui.consignor.SettlementDetailsSingleActivity;
import com.quatetra.thinktanklogistics.ui.consignor.VehicleOrderListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FahuoDanFragment extends BaseFragment {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.root_title)
    RelativeLayout rootTitle;
    @BindView(R.id.tl_indicator)
    TabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_hint_view)
    RelativeLayout rlHintView;
    @BindView(R.id.tv_settlement_batch)
    TextView tv_settlement_batch;
    /**
     * Stays null until setupRecyclerView runs, which happens only for a verified consignor with a
     * role; onStart and onEvsRefresh check it for that reason.
     */
    private consignorOrderListAdapter adapter;

    /**
     * Passed to the adapter when it is built; server results reach the adapter later through
     * setNewData.
     */
    private List<JconsignorOrderListBean.ConsignorOrderListBean> orderList = new ArrayList<>();
    /**
     * Status sent to the server, equal to tab position plus one, so 1 is 待签收, 2 is 待结算 and 3 is
     * 待支付; only 2 shows the batch settlement button.
     */
    private int currentStatus = 1;
    /**
     * Last tab index received in a CountEvent; -1 until one arrives.
     */
    private int selectedTabIndex = -1;


    @Override
    public int getPageState() {
        return R.layout.fragment_fahuodan;
    }


    @Override
    public void onNetworkError() {
        // Registration happens before the verification check, so events arrive even when no tabs
        // or adapter exist.
        EventBusHelper.register(this);
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_order_his);
        tvTitleBar.setText("发货单");
        // 已认证才加载tab和内容
        if (MyApplication.getConsignorVerifyStatus() == CommonType.VERIFYSTATUSSUCCESS && MyApplication.getRole() != CommonType.ROLENONE) {
            tablayout.setVisibility(View.VISIBLE);
            tv_settlement_batch.setVisibility(currentStatus == 2 ? View.VISIBLE : View.GONE);
            // Tabs are added only once, which keeps the current selection on a repeat call, while
            // the adapter below is rebuilt on every call.
            if (tablayout.getTabCount() == 0) {
                setupTabs();
            }
            setupRecyclerView();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // 已认证才加载接口; a list set up before verification came (no adapter) is not requested.
        if (MyApplication.getConsignorVerifyStatus() == CommonType.VERIFYSTATUSSUCCESS && MyApplication.getRole() != CommonType.ROLENONE && adapter != null) {
            // Re-reads the status from the tab bar, so a selected second tab (position 1) gives
            // status 2; the list reloads each time the fragment starts.
            currentStatus = tablayout.getSelectedTabPosition() + 1;
            requestOrderList();
        }
    }


    void setupTabs() {
        // 代码添加Tab
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("待签收"));
        tablayout.addTab(tablayout.newTab().setText("待结算"));
        tablayout.addTab(tablayout.newTab().setText("待支付"));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 to 2 maps to status 1 to 3; the same status goes to the server
                // request and to the adapter's list type.
                currentStatus = tab.getPosition() + 1;
                tv_settlement_batch.setVisibility(currentStatus == 2 ? View.VISIBLE : View.GONE);
                requestOrderList();
                adapter.setListType(currentStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the three tabs exist, since the widths are computed from them.
        DisplayUtils.equalizeTabWidths(tablayout);
    }

    void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with the current status as its list type.
        adapter = new consignorOrderListAdapter(orderList, currentStatus);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        // 按钮点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean item = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Each status area on a card opens the vehicle order list on a fixed tab, 1
                    // for ll_took through 5 for ll_abnormal.
                    case R.id.ll_took:
                        openVehicleOrderList(item.id, 1);
                        break;
                    case R.id.ll_for_loading:
                        openVehicleOrderList(item.id, 2);
                        break;
                    case R.id.ll_for_delivery:
                        openVehicleOrderList(item.id, 3);
                        break;
                    case R.id.ll_for_signed:
                        openVehicleOrderList(item.id, 4);
                        break;
                    case R.id.ll_abnormal:
                        openVehicleOrderList(item.id, 5);
                        break;
                    // The confirm button opens single settlement details with isShowConfirm true
                    // and type false.
                    case R.id.tv_order_confirm:
                        Intent intent = new Intent(activity, SettlementDetailsSingleActivity.class);
                        intent.putExtra("consignor_order_id", item.id);
                        intent.putExtra("isShowConfirm", true);
                        intent.putExtra("type", false);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
        // 卡片点击，待结算和待支付进二级结算页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean item = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                // Status 2 opens settlement details without the confirm button and with type
                // false, and status 3 opens the same page with type true. Any other status, the
                // 待签收 tab, opens the vehicle order list on tab 1.
                if (currentStatus == 2) {
                    Intent intent = new Intent(activity, SettlementDetailsSingleActivity.class);
                    intent.putExtra("consignor_order_id", item.id);
                    intent.putExtra("isShowConfirm", false);
                    intent.putExtra("type", false);
                    activity.startActivity(intent);
                } else if (currentStatus == 3) {
                    Intent intent = new Intent(activity, SettlementDetailsSingleActivity.class);
                    intent.putExtra("consignor_order_id", item.id);
                    intent.putExtra("isShowConfirm", false);
                    intent.putExtra("type", true);
                    activity.startActivity(intent);
                } else {
                    openVehicleOrderList(item.id, 1);
                }
            }
        });
    }

    void requestOrderList() {
        // The status is sent as a string, for example "2"; onResult matches the reply by the same
        // request code, and this fragment receives the callback.
        HttpHelper.getInstance().post(16777353, ApiRequests.createConsignorOrderListRequest("" + currentStatus), this);
    }

    /**
     * Passes the order id, plus the tab to open as transport_status.
     */
    void openVehicleOrderList(String orderId, int tabIndex) {
        Intent intent = new Intent(activity, VehicleOrderListActivity.class);
        intent.putExtra("consignor_order_id", orderId);
        intent.putExtra("transport_status", tabIndex);
        activity.startActivity(intent);
    }

    @Override
    public void onError(ResultTypes.ResultError result) {
        super.onError(result);
        // Shows the server's error message to the user.
        ToastUtil.showCustomToast(result.resultMessage);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        // Only replies to the order-list request are parsed, and the adapter's whole list is
        // replaced with consignor_order_list.
        if (result.requestCode == 16777353) {
            JconsignorOrderListBean consignorOrderListBean = GsonUtils.getGson().fromJson
                    (result.data, JconsignorOrderListBean.class);
            adapter.setNewData(consignorOrderListBean.consignor_order_list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsConsignorOrderMoudle(EventMessages.CountEvent event) {
        // event.count is taken as a tab index, so a count of 1 selects 待结算 and sets status 2.
        selectedTabIndex = event.count;
        // Without that tab (tabs not set up, the consignor unverified then) there is nothing to show.
        if (tablayout.getTabAt(selectedTabIndex) == null) {
            return;
        }
        tablayout.getTabAt(selectedTabIndex).select();
        currentStatus = selectedTabIndex + 1;
        requestOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsRefresh(EventMessages.ClearEvent event) {
        // Unlike onStart, this checks only the verify status and not the role; a list never set up
        // (no adapter) is not requested.
        if (MyApplication.getConsignorVerifyStatus() == CommonType.VERIFYSTATUSSUCCESS && adapter != null) {
            currentStatus = tablayout.getSelectedTabPosition() + 1;
            requestOrderList();
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_settlement_batch})
    public void onViewClicked(View view) {
        // Both buttons apply the same checks in order: with no role, login opens with 3; an
        // unverified consignor gets the verify dialog; otherwise the history page or the batch
        // settlement page opens.
        switch (view.getId()) {
            case R.id.iv_right:
                if (MyApplication.getRole() == CommonType.ROLENONE) {
                    startLoginActivity(activity, 3);
                } else if (MyApplication.getConsignorVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    startActivity(new Intent(activity, ConsignorOrderHistoryActivity.class));
                }
                break;
            case R.id.tv_settlement_batch:
                if (MyApplication.getRole() == CommonType.ROLENONE) {
                    startLoginActivity(activity, 3);
                } else if (MyApplication.getConsignorVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    startActivity(new Intent(activity, SettlementDetailsBatchActivity.class));
                }
        }

    }
}
