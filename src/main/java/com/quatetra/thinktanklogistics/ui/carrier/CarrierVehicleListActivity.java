/*
 * Lists the carrier's vehicles and lets each row open re-verification, remove the vehicle, or bind
 * or unbind a driver. Every request is posted with the activity as its callback, and onSuccess
 * routes each response by its request code. The vehicle-list code fills the adapter, the code
 * shared by remove, bind and unbind reloads the list, and the driver-list code opens a selection
 * popup. Choosing a driver takes two steps: a row tap stores selectedVehicleId and fetches
 * drivers, then the popup's submit binds the chosen driver using that stored id.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.CarrierVehicleListAdapter;
import com.quatetra.thinktanklogistics.adapter.carrier.SelectDriverListAdapter;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JCarrierDriverListBean;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleListBean;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.List;

/**
 * 承运商司机车辆列表
 */
public class CarrierVehicleListActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_vehicle_list;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("我的车辆");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    /**
     * Reloading on every start, not once in initView, makes the list show changes made in
     * VehicleVerifyActivity after returning from it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadVehicleList();
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // The add action opens VehicleVerifyActivity with no vehicle_id extra, while
                // re-verifying a failed vehicle passes one.
                startActivity(new Intent(this, VehicleVerifyActivity.class));
                break;
        }
    }

    private CarrierVehicleListAdapter vehicleAdapter;

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and showVehicleList later replaces its data with each
        // server response.
        vehicleAdapter = new CarrierVehicleListAdapter(null);
        vehicleAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter at click time, so it matches the data from the
                // latest reload.
                JCarrierVehicleListBean.VehicleListBean item = (JCarrierVehicleListBean.VehicleListBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Only a vehicle whose verification failed can be re-verified; taps on rows
                    // with any other status do nothing.
                    case R.id.tv1:
                        if (item.verify_status == CommonType.VERIFYSTATUSFAILURE) {
                            Intent intent = new Intent(CarrierVehicleListActivity.this, VehicleVerifyActivity.class);
                            intent.putExtra("vehicle_id", item.vehicle_id);
                            startActivity(intent);
                        }
                        break;
                    // Removal is posted at once, with no confirmation; its success reloads the
                    // list.
                    case R.id.tv2:
                        unbindVehicle(item);
                        break;
                    // Only verified vehicles react. A non-empty driver_id unbinds that driver; a
                    // null or empty one binds directly with the logged-in carrier's id when the
                    // role is 5. Any other role stores the vehicle id and fetches drivers to pick
                    // from. For example, a verified vehicle with driver_id "" and role 3 goes to
                    // loadDriverList.
                    case R.id.tv3:
                        if ((item.verify_status == CommonType.VERIFYSTATUSSUCCESS)) {
                            if (item.driver_id != null && !item.driver_id.isEmpty()) {
                                removeDriver(item.driver_id);
                            } else {
                                if (MyApplication.getRole() == 5) {
                                    bindDriver(MyApplication.getLoginInfo().carrier.id, item.vehicle_id);
                                } else {
                                    selectedVehicleId = item.vehicle_id;
                                    loadDriverList();
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    void loadVehicleList() {
        // The request code routes the response to showVehicleList in onSuccess.
        HttpHelper.getInstance().post(16777255, ApiRequests.createCarrierVehicleListRequest(), this);
    }

    void showVehicleList(String data) {
        JCarrierVehicleListBean bean = GsonUtils.getGson().fromJson(data, JCarrierVehicleListBean.class);
        // The whole adapter data is replaced by the parsed vehicle_list, not appended to.
        vehicleAdapter.setNewData(bean.vehicle_list);
    }

    void unbindVehicle(JCarrierVehicleListBean.VehicleListBean bean) {
        // Remove, bind and unbind all use the same request code, so a success from any of them
        // leads to the same list reload.
        HttpHelper.getInstance().post(16777256, ApiRequests.createVehicleRemoveRequest(bean.vehicle_id), this);
    }

    void bindDriver(String carrier_id, String vehicle_id) {
        HttpHelper.getInstance().post(16777256, ApiRequests.createDriverVehicleBindRequest(carrier_id, vehicle_id), this);
    }

    void removeDriver(String driver_id) {
        HttpHelper.getInstance().post(16777256, ApiRequests.createDriverUnbindRequest(driver_id), this);
    }

    void loadDriverList() {
        // The response is routed to showDriverList, and the "3" argument is passed through
        // unchanged.
        HttpHelper.getInstance().post(16777265, ApiRequests.createCarrierDriverListRequest("3"), this);
    }

    /**
     * The list is shown while no popup is showing; a popup already showing keeps its list.
     */
    void showDriverList(String data) {
        JCarrierDriverListBean bean = GsonUtils.getGson().fromJson(data, JCarrierDriverListBean.class);
        showDriverPopup(bean.driver_list);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        // The base handler runs first, then the result is logged before the request code is
        // dispatched.
        super.onSuccess(result);
        LogUtils.error(result);
        switch (result.requestCode) {
            case 16777255:
                showVehicleList(result.data);
                break;
            // Each of these codes reloads the list so the rows match the server after a change.
            case 16777256:
            case 16777257:
            case 16777264:
                loadVehicleList();
                break;
            case 16777265:
                showDriverList(result.data);
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        // A failure from any request only shows the server's message in a toast; nothing is
        // retried and the current list stays.
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * driverPopup is non-null only from its build until it is dismissed, and selectedVehicleId
     * holds the vehicle from the last tap on a row that leads to the driver list.
     */
    private PopupWindow driverPopup;
    private String selectedVehicleId;

    void showDriverPopup(List<JCarrierDriverListBean.DriverListBean> driverList) {
        // The popup is built again after each dismissal, so its adapter and the submit listener
        // hold the driverList just fetched; while it shows, later calls only show it again.
        if (driverPopup == null) {
            // 用于PopupWindow的View
            View contentView = View.inflate(this, R.layout.pop_driver_list, null);
            // 创建PopupWindow对象，指定宽度和高度
            driverPopup = new PopupWindow(contentView, (int) (DisplayUtils.getScreenWidth() * 0.7),
                    (int) (DisplayUtils.getScreenHeight() * 0.5), false);
            // 设置可以获得点击事件
            driverPopup.setFocusable(true);
            driverPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置 window 透明度，添加黑色半透明背景
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // An alpha of 0.4 dims the whole activity window while the popup is up; onDismiss
            // restores it to 1.
            lp.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            driverPopup.setTouchable(true);
            driverPopup.setFocusable(true);
            // This background replaces the transparent one set above, and together with
            // outside-touchable it lets a tap outside the popup dismiss it.
            driverPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            driverPopup.setOutsideTouchable(true);
            // 刷新状态
            driverPopup.update();
            // 设置PopupWindow退出监听
            driverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    // Clearing the field here is what makes the next showDriverPopup build a new
                    // popup with the freshly fetched list.
                    driverPopup = null;
                }
            });

            ImageView ivDelete = contentView.findViewById(R.id.iv_delete);
            TextView cancel = contentView.findViewById(R.id.tv_cancel);
            TextView submit = contentView.findViewById(R.id.tv_submit);
            RecyclerView driverRecyclerView = contentView.findViewById(R.id.recyclerView);
            // The close icon and cancel both dismiss the popup, which runs the listener above to
            // restore the window's brightness.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (driverPopup != null && driverPopup.isShowing()) {
                        driverPopup.dismiss();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (driverPopup != null && driverPopup.isShowing()) {
                        driverPopup.dismiss();
                    }
                }
            });
            driverRecyclerView.setHasFixedSize(true);
            driverRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            SelectDriverListAdapter driverAdapter = new SelectDriverListAdapter(driverList);
            driverAdapter.openLoadAnimation();
            driverRecyclerView.smoothScrollToPosition(0);
            driverRecyclerView.setAdapter(driverAdapter);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = driverAdapter.getSelectedPosition();
                    // A negative position means no row is selected, so a toast asks the user to
                    // pick a driver and the popup stays open.
                    if (position < 0) {
                        ToastUtil.showCustomToast("请选择司机");
                    } else {
                        // position indexes the list captured at this build; the vehicle id is
                        // read from the field at click time, so it follows the last row tapped.
                        bindDriver(driverList.get(position).driver_id, selectedVehicleId);
                    }
                }
            });
        }
        // The popup is centred on llMain and shown on every call, whether it was just built or
        // already existed.
        driverPopup.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }
}
