/*
 * Lists a driver's vehicle orders and opens other screens from a row. A row tap opens the order
 * detail, the row's button opens the evaluation screen, and the QR code opens the transport
 * permit; each screen gets the order id under the "id" extra. The order list is requested in
 * onStart, so it reloads whenever the screen becomes visible again. This is the only request the
 * activity sends, so onSuccess parses every result as the order list without checking the request
 * code.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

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
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierDriverOrderAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverOrderListBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class CarrierDriverOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled only through onSuccess, and empty until the first result arrives.
     */
    CarrierDriverOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_driver_order_list;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Opens the order history screen. A tap reaches this branch only while the icon is
            // visible.
            case R.id.iv_right:

                Intent intent = new Intent(this, CarrierOrderListHisActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void initView() {
        tvTitleBar.setText("订单");
        // The icon is hidden but already given its image, so making it visible is all that is
        // needed to show it.
        ivRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.iv_order_his);
        initRecyclerView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        requestOrderList();
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        // The server's message is shown, and the list keeps its previous rows.
        super.onFailure(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // The result is parsed without checking result.requestCode because requestOrderList sends
        // the only request here. Adding another request means telling the results apart at this
        // point.
        JCarrierDriverOrderListBean bean = GsonUtils.getGson().fromJson(result.data, JCarrierDriverOrderListBean.class);
        adapter.setNewData(bean.vehicle_order_list);
    }

    void requestOrderList() {
        // The statuses go as one comma-separated string, and the two empty arguments are sent as
        // they are.
        String statusString = "2,5,6,7,8";
        // request code of the vehicle order list
        HttpHelper.getInstance().post(16777286, ApiRequests.createDriverVehicleOrderListRequest(statusString, "", ""), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter begins with no data; rows appear once the request from onStart returns.
        adapter = new CarrierDriverOrderAdapter(null, 2);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before the switch, so both child branches use the same order.
                final JCarrierDriverOrderListBean.VehicleOrderListBean orderListBean = (JCarrierDriverOrderListBean.VehicleOrderListBean) adapter.getItem(position);
                switch (view.getId()) {

                    case R.id.tv_btn:
                        Intent intent = new Intent(CarrierDriverOrderListActivity.this, CarrierEvaluationActivity.class);
                        intent.putExtra("id", orderListBean.id);
                        startActivity(intent);
                        break;
                    case R.id.iv_green_qr_code:
                        // The green QR code is the order's transport permit, as on the order page.
                        Intent intent1 = new Intent(CarrierDriverOrderListActivity.this, TransportPermitActivity.class);
                        intent1.putExtra("id", orderListBean.id);
                        startActivity(intent1);

                        break;
                }
            }
        });
        // Row taps not taken by the child listener open the order detail screen with the same id
        // extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JCarrierDriverOrderListBean.VehicleOrderListBean orderListBean = (JCarrierDriverOrderListBean.VehicleOrderListBean) adapter.getItem(position);

                Intent intent = new Intent(CarrierDriverOrderListActivity.this, CarrierVehicleOrderDetailActivity.class);
                intent.putExtra("id", orderListBean.id);
                startActivity(intent);
            }
        });
    }


}
