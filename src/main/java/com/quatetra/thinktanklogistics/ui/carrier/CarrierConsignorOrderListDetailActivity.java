/*
 * Shows a carrier's view of one consignor order: its consignor, shipping dates, loading and
 * receipt places, per-status counts, and the vehicle orders under it for a chosen transport status
 * tab. initView reads the order id and starting status from the intent, builds the driver list,
 * highlights the tab and requests the detail. onSuccess then dispatches each response by its
 * request code. Tapping a status tab updates transportStatus, repaints the tabs and reloads. The
 * edit button fetches cancel reasons and shows them in a popup. A confirmed reason posts a cancel
 * request, and its success closes both the popup and the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.ConsignorOrderListDrivierListAdapter;
import com.quatetra.thinktanklogistics.adapter.carrier.SelectDictionaryListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.JVehicleOrderListCarrierBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.List;

/**
 * 承运端-（从货主运单过来的）订单详情
 **/

public class CarrierConsignorOrderListDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_consignor_name)
    TextView tvConsignorName;
    @BindView(R.id.tv_goods_date)
    TextView tvGoodsDate;
    @BindView(R.id.ll_consignor_name)
    LinearLayout llConsignorName;
    @BindView(R.id.iv_loading_place)
    ImageView ivLoadingPlace;
    @BindView(R.id.tv_loading_place_area)
    TextView tvLoadingPlaceArea;
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    @BindView(R.id.iv_receipt_place)
    ImageView ivReceiptPlace;
    @BindView(R.id.tv_receipt_place_area)
    TextView tvReceiptPlaceArea;
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    @BindView(R.id.ll_took)
    LinearLayout llTook;
    @BindView(R.id.tv_took)
    TextView tvTook;
    @BindView(R.id.tv_took1)
    TextView tvTook1;
    @BindView(R.id.ll_for_loading)
    LinearLayout llForLoading;
    @BindView(R.id.tv_for_loading)
    TextView tvForLoading;
    @BindView(R.id.tv_for_loading1)
    TextView tvForLoading1;
    @BindView(R.id.ll_for_delivery)
    LinearLayout llForDelivery;
    @BindView(R.id.tv_for_delivery)
    TextView tvForDelivery;
    @BindView(R.id.tv_for_delivery1)
    TextView tvForDelivery1;
    @BindView(R.id.ll_for_signed)
    LinearLayout llForSigned;
    @BindView(R.id.tv_for_signed)
    TextView tvForSigned;
    @BindView(R.id.tv_for_signed1)
    TextView tvForSigned1;
    @BindView(R.id.ll_abnormal)
    LinearLayout llAbnormal;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_abnormal1)
    TextView tvAbnormal1;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_payment_status)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_order_confirm)
    TextView tvOrderConfirm;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.llbtn)
    LinearLayout llbtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_order_more)
    ImageView ivOrderMore;

    /**
     * Last parsed detail response, replaced whole by every response with the detail code,
     * including those from tab changes.
     */
    JVehicleOrderListCarrierBean orderBean;
    /**
     * Created once in initRecyclerView. bindOrderData swaps its data on every detail response, so
     * it must exist before the first response arrives.
     */
    private ConsignorOrderListDrivierListAdapter driverAdapter;
    /**
     * Read once from the intent. The detail, cancel-reason list and cancel requests all use this
     * id, and the order-more button passes it on.
     */
    private String consignorOrderId;
    /**
     * Null until the first cancel-reason response. After that it holds the most recent popup, even
     * once that popup is dismissed.
     */
    private PopupWindow notePopup;
    /**
     * Selected tab: 1 took, 2 for loading, 3 for delivery, 4 for signed, 5 abnormal. Any other
     * value, including the default 0, highlights no tab.
     */
    private int transportStatus = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_consignor_order_list_detail;
    }

    /**
     * Order matters here. The id must be read before loadOrderDetail uses it, and the adapter must
     * be created before any response can reach bindOrderData.
     */
    @Override
    public void initView() {

        tvTitleBar.setText("订单详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_kefu_white);

        consignorOrderId = getIntent().getStringExtra("consignor_order_id");
        // Defaults to 0 when the extra is missing. In that case refreshStatusTabs highlights
        // nothing, and the request still sends "0" as the status.
        transportStatus = getIntent().getIntExtra("transport_status", 0);

        initRecyclerView();

        refreshStatusTabs();

        loadOrderDetail(transportStatus);
    }

    /**
     * Sends the status as a string; the response is matched to this screen in onSuccess by
     * request code 16777303.
     */
    void loadOrderDetail(int transportStatus){
        HttpHelper.getInstance().post(16777303, ApiRequests.createCarrierVehicleOrderListRequest(consignorOrderId, transportStatus+""), this);
    }

    /**
     * Handles the three request codes this screen posts. A response with any other code matches no
     * case, so only the base handling runs.
     */
    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);

        switch(result.requestCode){
            case 16777303:
                // orderBean stays null until the first detail response.
                orderBean = GsonUtils.getGson().fromJson(result.data, JVehicleOrderListCarrierBean.class);
                bindOrderData(orderBean);
                break;
            case 16777304:
                JDictionaryDataBean dictionaryDataBean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                // Each dictionary response creates a new popup and replaces notePopup; the one
                // it replaces is dismissed first.
                showCancelReasonPopup(dictionaryDataBean.dictionary_data);
                break;
            case 16777305:
                // 取消订单成功
                notePopup.dismiss();
                finish();
                break;
        }
    }

    /**
     * Any failed request (detail, reasons or cancel) only shows the server message. The tabs, the
     * list and any open popup stay as they were.
     */
    @Override
    public void onFailure(ResultTypes.ResultError requestError) {
        super.onFailure(requestError);
        ToastUtil.showCustomToast(requestError.resultMessage);
    }

    /**
     * Dispatches by view id. Each status tab writes transportStatus before calling
     * refreshStatusTabs, which reads that field, then reloads with the same number. The list and
     * counts change only when that response arrives.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ll_took, R.id.ll_for_loading, R.id.ll_for_delivery, R.id.ll_abnormal, R.id.ll_for_signed, R.id.tv_btn_edit, R.id.iv_order_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                finish();
                break;
            case R.id.iv_order_more:
                //运单详情
                Intent intent = new Intent(this, CarrierConsignorOrderDetailActivity.class);
                // The id from the intent, so this works before the detail has loaded.
                intent.putExtra("id", consignorOrderId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_right:
                //呼叫客服电话
                CallUtil.callCustomerService(CarrierConsignorOrderListDetailActivity.this);
                break;
            case R.id.ll_abnormal:
                //切换到异常tab
                transportStatus = 5;
                refreshStatusTabs();

                //请求得到异常订单
                loadOrderDetail(5);
                break;
            case R.id.ll_for_loading:
                //切换到待装货tab
                transportStatus = 2;
                refreshStatusTabs();

                //请求得到待装货订单
                loadOrderDetail(2);
                break;
            case R.id.ll_for_delivery:
                //切换到待发货tab
                transportStatus = 3;
                refreshStatusTabs();

                //请求得到待发货订单
                loadOrderDetail(3);
                break;
            case R.id.ll_for_signed:
                //切换到待签收tab
                transportStatus = 4;
                refreshStatusTabs();

                //请求得到待签收订单
                loadOrderDetail(4);
                break;
            case R.id.ll_took:
                //切换到已揽件tab
                transportStatus = 1;
                refreshStatusTabs();

                //请求得到已揽件订单
                loadOrderDetail(1);
                break;
            case R.id.tv_btn_edit:
                //取消订单原因
                HttpHelper.getInstance().post(16777304, ApiRequests.createDictItemRequest("OrderCancelReason"), this);
                break;
        }
    }

    /**
     * Shows a popup of cancel reasons sized to 70% by 50% of the screen; for example, a 1080 by
     * 1920 screen gives 756 by 960 pixels. The positions in reasons match the adapter's.
     */
    void showCancelReasonPopup(final List<JDictionaryDataBean.DictionaryDataBean> reasons){
        // Dismissing the previous popup runs its dismiss listener, which resets the alpha to 1.
        // The steps below then dim the window again for the new popup.
        if (notePopup != null) {
            notePopup.dismiss();
        }
        // 自定义布局
        View noteView = View.inflate(CarrierConsignorOrderListDetailActivity.this,
                R.layout.pop_note_list, null);
        // 创建PopupWindow对象
        notePopup = new PopupWindow(noteView, ((int)(DisplayUtils.getScreenWidth()*0.7)),
                ((int)(DisplayUtils.getScreenHeight()*0.5)), false);

        notePopup.setFocusable(true);
        // This transparent background is replaced by the BitmapDrawable set further down, since
        // only the last background set is used.
        notePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置窗口背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup shows. The dismiss
        // listener sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        // 点击外边可消失
        notePopup.setTouchable(true);
        notePopup.setFocusable(true);
        notePopup.setBackgroundDrawable(new BitmapDrawable(getResources()));

        // A non-null background plus outside touchability lets a tap outside the popup dismiss it,
        // and that dismissal also runs the listener below.
        notePopup.setOutsideTouchable(true);
        // 更新view
        notePopup.update();
        // 监听PopupWindow关闭
        notePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当PopupWindow销毁时窗口背景透明度复原
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        TextView tvCancel = noteView.findViewById(R.id.tv_cancel);
        TextView tvSubmit = noteView.findViewById(R.id.tv_submit);
        RecyclerView recyclerView = noteView.findViewById(R.id.recyclerView);
        tvCancel.setText("暂不取消");
        tvSubmit.setText("确认");
        // 设置取消按钮监听
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than a local, so it closes whichever popup is current.
                if (notePopup != null && notePopup.isShowing()) {
                    notePopup.dismiss();
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SelectDictionaryListAdapter dictionaryAdapter = new SelectDictionaryListAdapter(reasons);
        dictionaryAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(dictionaryAdapter);
        tvSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 提交取消订单
                int selectedPosition = dictionaryAdapter.getSelectedPosition();
                // A negative position counts as no reason chosen. The user gets a toast and the
                // popup stays open.
                if (selectedPosition<0){
                    ToastUtil.showCustomToast("请选择一个取消原因");
                }else {
                    // Sends the dict_value of the chosen reason, not its label; the popup stays
                    // open until the response dismisses it and finishes the activity.
                    submitCancelReason(reasons.get(selectedPosition).dict_value);
                }


            }
        });

        // 设置好参数之后再show
        notePopup.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the order id with the chosen reason value under code 16777305. onSuccess then closes
     * the popup and the activity.
     */
    void submitCancelReason(String oderCancelReason){
        HttpHelper.getInstance().post(16777305, ApiRequests.createCarrierOrderCancelRequest(consignorOrderId,oderCancelReason),this);
    }

    /**
     * Precondition: the response carries consignor_order with loading_place, receipt_place and
     * stat, since each is dereferenced without a check. The driver list is replaced outright by
     * vehicle_order_list.
     */
    void bindOrderData(JVehicleOrderListCarrierBean bean){

        driverAdapter.setNewData(bean.vehicle_order_list);

        JVehicleOrderListCarrierBean.ConsignorOrderBean consignorOrderBean = bean.consignor_order;

        tvConsignorName.setText(consignorOrderBean.consignor_name);
        // Joins the two dates with a hyphen after a fixed label. For example, start S and end E
        // show as 发货日期：S-E.
        tvGoodsDate.setText("发货日期：" + consignorOrderBean.start_date + "-" + consignorOrderBean.end_date);
        tvLoadingPlaceArea.setText(ValidationUtils.getLastPathSegment(consignorOrderBean.loading_place.area));
        // The address line is the area followed by the address, joined before removeSlashes so
        // both parts pass through it. The line above shows only getLastPathSegment of the area.
        tvLoadingPlaceAddress.setText(ValidationUtils.removeSlashes(consignorOrderBean.loading_place.area + consignorOrderBean.loading_place.address));
        tvReceiptPlaceArea.setText(ValidationUtils.getLastPathSegment(consignorOrderBean.receipt_place.area));
        tvReceiptPlaceAddress.setText(ValidationUtils.removeSlashes(consignorOrderBean.receipt_place.area + consignorOrderBean.receipt_place.address));

        // The counts on all five tabs are refreshed from every detail response, whichever tab was
        // requested.
        tvTook.setText(consignorOrderBean.stat.took);
        tvForLoading.setText(consignorOrderBean.stat.for_loading);
        tvForDelivery.setText(consignorOrderBean.stat.for_delivery);
        tvAbnormal.setText(consignorOrderBean.stat.abnormal);
        tvForSigned.setText(consignorOrderBean.stat.for_signed);

    }

    /**
     * The adapter starts with null data. The first detail response fills it through setNewData.
     */
    void initRecyclerView(){

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new ConsignorOrderListDrivierListAdapter(null);
        driverAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens that vehicle order's own detail screen by its id, with isBtn
                // false.
                JVehicleOrderListCarrierBean.VehicleOrderListBean data = (JVehicleOrderListCarrierBean.VehicleOrderListBean)adapter.getItem(position);

                Intent intent = new Intent(CarrierConsignorOrderListDetailActivity.this, CarrierVehicleOrderDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("isBtn", false);
                startActivity(intent);

            }
        });
    }

    /**
     * Returns all five tabs to unselected: a transparent background, the main tone for the count
     * text and color_6 for the second text line.
     */
    void resetStatusTabs(){
        llTook.setBackgroundColor(Color.TRANSPARENT);
        llForLoading.setBackgroundColor(Color.TRANSPARENT);
        llForDelivery.setBackgroundColor(Color.TRANSPARENT);
        llAbnormal.setBackgroundColor(Color.TRANSPARENT);
        llForSigned.setBackgroundColor(Color.TRANSPARENT);

        tvTook.setTextColor(MyApplication.getResColor(R.color.colorMainTone));
        tvForLoading.setTextColor(MyApplication.getResColor(R.color.colorMainTone));
        tvForDelivery.setTextColor(MyApplication.getResColor(R.color.colorMainTone));
        tvAbnormal.setTextColor(MyApplication.getResColor(R.color.colorMainTone));
        tvForSigned.setTextColor(MyApplication.getResColor(R.color.colorMainTone));

        tvTook1.setTextColor(MyApplication.getResColor(R.color.color_6));
        tvForLoading1.setTextColor(MyApplication.getResColor(R.color.color_6));
        tvForDelivery1.setTextColor(MyApplication.getResColor(R.color.color_6));
        tvAbnormal1.setTextColor(MyApplication.getResColor(R.color.color_6));
        tvForSigned1.setTextColor(MyApplication.getResColor(R.color.color_6));
    }

    /**
     * Each branch resets every tab before painting one, so exactly one tab is highlighted for
     * values 1 to 5. Any other value leaves the colours as they were; at startup with the default
     * 0, that means the layout's own colours.
     */
    void refreshStatusTabs(){

        if (transportStatus == 1) {
            resetStatusTabs();
            llTook.setBackgroundColor(MyApplication.getResColor(R.color.colorMainTone));
            tvTook.setTextColor(Color.WHITE);
            tvTook1.setTextColor(Color.WHITE);
        }

        if (transportStatus == 2) {
            resetStatusTabs();
            llForLoading.setBackgroundColor(MyApplication.getResColor(R.color.colorMainTone));
            tvForLoading.setTextColor(Color.WHITE);
            tvForLoading1.setTextColor(Color.WHITE);
        }

        if (transportStatus == 3) {
            resetStatusTabs();
            llForDelivery.setBackgroundColor(MyApplication.getResColor(R.color.colorMainTone));
            tvForDelivery.setTextColor(Color.WHITE);
            tvForDelivery1.setTextColor(Color.WHITE);
        }

        if (transportStatus == 4) {
            resetStatusTabs();
            llForSigned.setBackgroundColor(MyApplication.getResColor(R.color.colorMainTone));
            tvForSigned.setTextColor(Color.WHITE);
            tvForSigned1.setTextColor(Color.WHITE);
        }

        if (transportStatus == 5) {
            resetStatusTabs();
            llAbnormal.setBackgroundColor(MyApplication.getResColor(R.color.colorMainTone));
            tvAbnormal.setTextColor(Color.WHITE);
            tvAbnormal1.setTextColor(Color.WHITE);
        }
    }
}
