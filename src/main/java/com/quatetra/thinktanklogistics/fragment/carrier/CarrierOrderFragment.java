/*
 * Shows the carrier's orders in one RecyclerView, with a different list depending on role. For
 * role 5 it fetches a driver vehicle order list. For other verified roles it builds three tabs and
 * fetches the consignor order list for the tab selected. Requests go through HttpHelper with this
 * fragment as callback; onResult parses the reply by request code and replaces the matching
 * adapter's data. currentTab is shared state between tab selection, the request body, the
 * settlement batch button's visibility and row click routing. The title bar buttons first check
 * login and verification before opening any screen.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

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
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierDriverOrderAdapter;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderListAdapter;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean;
import com.quatetra.thinktanklogistics.common.bean.JconsignorOrderListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierConsignorOrderListDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierDriverOrderListActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierOrderListHisActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierSettlementBatchActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierSettlementDetailsActivity;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierVehicleOrderDetailActivity;
import com.quatetra.thinktanklogistics.ui.carrier.TransportPermitActivity;

public class CarrierOrderFragment extends BaseFragment {
    /**
     * Shown only while the second tab is selected, in both onNetworkError and the tab listener.
     */
    @BindView(R.id.tv_settlement_batch)
    TextView tv_settlement_batch;
    @BindView(R.id.root_title)
    RelativeLayout rootTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tl_indicator)  TabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_hint_view)    RelativeLayout rlHintView;

    /**
     * Only one of these is created in a given setup path: the driver adapter in onStart for role
     * 5, the consignor adapter in onNetworkError for other verified roles.
     */
    CarrierDriverOrderAdapter driverOrderAdapter;
    ConsignorOrderListAdapter consignorOrderAdapter;



    @Override
    public int getPageState() {
        // The fragment's page layout is taken from this resource id.
        return R.layout.fragment_carrier_order;
    }

    @OnClick({ R.id.iv_right,R.id.tv_settlement_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each button runs the same three-step gate in order: ROLENONE goes to login with
            // argument 3, an unverified carrier gets the verify dialog, and only a verified user
            // reaches the target screen.
            case R.id.tv_settlement_batch:
                // Role 99 is checked before verification status, so a guest is always sent to
                // login, whatever its status is.
                if (MyApplication.getRole()==CommonType.ROLENONE) {
                    startLoginActivity(activity,3);
                }else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    startActivity(new Intent(activity, CarrierSettlementBatchActivity.class));
                }
            break;

            case R.id.iv_right:
                if (MyApplication.getRole()==CommonType.ROLENONE) {
                    startLoginActivity(activity,3);
                }else if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
                    showVerifyDialog(activity);
                } else {
                    // Role 5 opens the driver order list; every other verified role opens the
                    // order history list.
                    startActivity(new Intent(activity, MyApplication.getRole() == 5 ? CarrierDriverOrderListActivity.class : CarrierOrderListHisActivity.class));
                }
                break;
        }
    }

    @Override
    public void onNetworkError() {
        // The hint view is visible only for ROLENONE and hidden for every other role.
        rlHintView.setVisibility(MyApplication.getRole()==CommonType.ROLENONE?View.VISIBLE:View.GONE);

        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_order_his);
        tvTitleBar.setText("订单");
        // Tabs, the consignor list and its first request are set up only for verified users whose
        // role is not 5; role 5 gets its list from onStart instead.
        if (MyApplication.getCarrierVerifyStatus() == CommonType.VERIFYSTATUSSUCCESS && MyApplication.getRole() != 5) {
            tablayout.setVisibility(View.VISIBLE);
            // currentTab is 1-based, so the button shows only when the second tab is current, for
            // example when currentTab is 2.
            tv_settlement_batch.setVisibility(currentTab==2?View.VISIBLE:View.GONE);
            initTabs();
            initConsignorOrderList();
            loadConsignorOrders();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list is refetched each time the fragment becomes visible
        // again, but only for verified carriers.
        if (MyApplication.getCarrierVerifyStatus() == CommonType.VERIFYSTATUSSUCCESS) {
            if (MyApplication.getRole() == 5) {
                tablayout.setVisibility(View.GONE);
                initDriverOrderList();
                // The driver request asks for statuses "1,3,4" and passes two empty strings for
                // the other arguments; its reply is handled under the same request code in
                // onResult.
                HttpHelper.getInstance().post(16777287, ApiRequests.createDriverVehicleOrderListRequest("1,3,4", "", ""), this);
            } else {
                // Tab positions are 0-based, so the third tab (position 2) gives currentTab 3;
                // with no tab selected, TabLayout returns -1 and currentTab becomes 0.
                currentTab = tablayout.getSelectedTabPosition() + 1;
                loadConsignorOrders();
            }
        }
    }

    void initDriverOrderList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter starts with no data; rows appear only when onResult calls setNewData.
        driverOrderAdapter = new CarrierDriverOrderAdapter(null, 1);
        driverOrderAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(driverOrderAdapter);
        driverOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the id; the QR code icon opens the transport
                // permit screen, and tv_btn opens the vehicle order detail, both under the extra
                // key "id".
                JCarrierDriverOrderListBean.VehicleOrderListBean bean = (JCarrierDriverOrderListBean.VehicleOrderListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_green_qr_code:
                        Intent intent1 = new Intent(activity, TransportPermitActivity.class);
                        intent1.putExtra("id", bean.id);
                        startActivity(intent1);
                        break;
                    case R.id.tv_btn:
                        Intent intent = new Intent(activity, CarrierVehicleOrderDetailActivity.class);
                        intent.putExtra("id", bean.id);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    void initTabs() {
        // Tabs are cleared first so that calling this again rebuilds exactly three tabs instead of
        // appending more.
        tablayout.removeAllTabs();
        tablayout.addTab(tablayout.newTab().setText("待签收"));
        tablayout.addTab(tablayout.newTab().setText("待结算"));
        tablayout.addTab(tablayout.newTab().setText("待收款"));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Converts the 0-based tab position to the 1-based currentTab, then reloads; the
                // adapter's list type is set right after the request is sent, before its reply
                // arrives.
                currentTab = tab.getPosition() + 1;
                tv_settlement_batch.setVisibility(currentTab==2?View.VISIBLE:View.GONE);
                loadConsignorOrders();
                consignorOrderAdapter.setListType(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Makes the three tabs take equal widths.
        DisplayUtils.equalizeTabWidths(tablayout);
    }

    void loadConsignorOrders() {
        // The 1-based tab number is sent as a string, for example "2" for the second tab; the
        // reply comes back under this request code.
        HttpHelper.getInstance().post(16777315, ApiRequests.createCarrierConsignorOrderListRequest(currentTab + ""), this);
    }

    /**
     * Defaults to 1 so the first request and row click routing match the first tab before any tab
     * event fires.
     */
    int currentTab = 1;

    void initConsignorOrderList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        consignorOrderAdapter = new ConsignorOrderListAdapter(null, 1);
        consignorOrderAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(consignorOrderAdapter);
        consignorOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // The confirm button opens settlement details with the confirm action shown;
                    // every other child area opens the consignor detail with a fixed transport
                    // status: 1, 2, 3, 4 or 5 depending on which area was tapped.
                    case R.id.tv_order_confirm:
                        Intent intent = new Intent(activity, CarrierSettlementDetailsActivity.class);
                        intent.putExtra("consignor_order_id", bean.id);
                        intent.putExtra("isShowConfirm", true);
                        activity.startActivity(intent);
                        break;
                    case R.id.ll_abnormal:
                        startConsignorDetail(bean.id, 5);
                        break;
                    case R.id.ll_for_delivery:
                        startConsignorDetail(bean.id, 3);
                        break;
                    case R.id.ll_for_loading:
                        startConsignorDetail(bean.id, 2);
                        break;
                    case R.id.ll_took:
                        startConsignorDetail(bean.id, 1);
                        break;
                    case R.id.ll_for_signed:
                        startConsignorDetail(bean.id, 4);
                        break;
                }
            }
        });
        consignorOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JconsignorOrderListBean.ConsignorOrderListBean bean = (JconsignorOrderListBean.ConsignorOrderListBean) adapter.getItem(position);
                // A plain row tap on the first tab opens the consignor detail with status 1; on
                // any other tab it opens settlement details with the confirm action hidden.
                if (currentTab == 1) startConsignorDetail(bean.id, 1);
                else {
                    Intent intent = new Intent(activity, CarrierSettlementDetailsActivity.class);
                    intent.putExtra("consignor_order_id", bean.id);
                    intent.putExtra("isShowConfirm", false);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the detail intent from the order id and transport status, the two extras
     * CarrierConsignorOrderListDetailActivity receives.
     */
    void startConsignorDetail(String id, int transportStatus) {
        Intent intent = new Intent(activity, CarrierConsignorOrderListDetailActivity.class);
        intent.putExtra("consignor_order_id", id);
        intent.putExtra("transport_status", transportStatus);
        activity.startActivity(intent);
    }

    @Override
    public void onError(ResultTypes.ResultError result) {
        // After the base class handles the failure, the server's message is shown to the user as a
        // toast.
        super.onError(result);
        ToastUtil.showCustomToast(result.resultMessage);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        // Dispatches on the request code passed to post, so each reply is parsed with Gson into
        // its bean and replaces the data of the adapter that made the request.
        switch (result.requestCode) {
            case 16777287:
                JCarrierDriverOrderListBean driverOrders = GsonUtils.getGson().fromJson(result.data, JCarrierDriverOrderListBean.class);
                driverOrderAdapter.setNewData(driverOrders.vehicle_order_list);
                break;
            case 16777315:
                JconsignorOrderListBean consignorOrders = GsonUtils.getGson().fromJson(result.data, JconsignorOrderListBean.class);
                consignorOrderAdapter.setNewData(consignorOrders.consignor_order_list);
                break;
        }
    }
}
