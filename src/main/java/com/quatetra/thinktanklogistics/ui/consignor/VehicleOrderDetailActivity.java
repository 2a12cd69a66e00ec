/*
 * Displays one vehicle order together with its consignor order and carrier. Each onStart posts a
 * detail request keyed by the intent's "id" extra, and onSuccess parses the reply into orderDetail
 * and fills the views through bindOrderData. Taps in onViewClicked read that shared orderDetail to
 * dial numbers, open the reject-reason or tracking screens, or post sign and favorite requests.
 * Every post passes the activity itself as the callback, so all replies come back to onSuccess or
 * onFailure, which tell them apart by requestCode. A dictionary reply opens a reason popup whose
 * confirm button posts the status update that closes the screen on success.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.SelectDictionaryListAdapter;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleOrderDetailBean;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.WebViewHelper;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.carrier.TransportActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one vehicle order with its consignor order and carrier. It loads the detail on every
 * onStart and reacts to the request codes handled in onSuccess.
 */
public class VehicleOrderDetailActivity extends BaseActivity{
    @BindView(R.id.tv_title_bar)        TextView tvTitleBar;
    @BindView(R.id.tv_consignor_order_type)        TextView tvConsignorOrderType;
    @BindView(R.id.iv_avatar)        RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)        TextView tvName;
    @BindView(R.id.tv_lv)        TextView tvLv;
    @BindView(R.id.iv_lv)        ImageView ivLv;
    @BindView(R.id.tv_history_count)        TextView tvHistoryCount;
    @BindView(R.id.tv_took_count)        TextView tvTookCount;
    @BindView(R.id.tv_transport_status)        TextView tvTransportStatus;
    @BindView(R.id.iv_siji)        ImageView ivSiji;
    @BindView(R.id.tv_driver_name)        TextView tvDriverName;
    @BindView(R.id.tv_vehicle_number)        TextView tvVehicleNumber;
    @BindView(R.id.tv_contact_phone)        TextView tvContactPhone;
    @BindView(R.id.tv_carrier_name)        TextView tvCarrierName;
    @BindView(R.id.iv_phone_bg)        ImageView ivPhoneBg;
    @BindView(R.id.iv_phone)        ImageView ivPhone;
    @BindView(R.id.tv_start_date)        TextView tvStartDate;
    @BindView(R.id.tv_loading_place)        TextView tvLoadingPlace;
    @BindView(R.id.tv_loading_fee)        TextView tvLoadingFee;
    @BindView(R.id.tv_loading_start)        TextView tvLoadingStart;
    @BindView(R.id.tv_loss_number)        TextView tvLossNumber;
    @BindView(R.id.tv_loss_price)        TextView tvLossPrice;
    @BindView(R.id.loading_weight)        TextView loadingWeight;
    @BindView(R.id.loading_time)        TextView loadingTime;
    @BindView(R.id.loading_weighting_note)        ImageView loadingWeightingNote;
    @BindView(R.id.unloading_weight)        TextView unloadingWeight;
    @BindView(R.id.unloading_time)        TextView unloadingTime;
    @BindView(R.id.unloading_weighting_note)        ImageView unloadingWeightingNote;
    @BindView(R.id.ll_main)        LinearLayout llMian;

    @BindView(R.id.webviewView)        View webviewView;

    @BindView(R.id.iv_sc)                ImageView ivSc;
    @BindView(R.id.tv_sc)                TextView tvSc;
    @BindView(R.id.ll_sc)                LinearLayout llSC;
    @BindView(R.id.tv_vehicle_count)                TextView tvVehicleCount;
    @BindView(R.id.tv_loading_end)        TextView tvLoadingEnd;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_end_date)        TextView tvEndDate;
    @BindView(R.id.tv_receipt_place)        TextView tvReceiptPlace;
    @BindView(R.id.tv_reject)        TextView tvReject;
    @BindView(R.id.tv_sign)        TextView tvSign;
    @BindView(R.id.iv_right)        ImageView ivRight;
    @BindView(R.id.tv_unload_fee)        TextView tvUnloadFee;
    @BindView(R.id.ll_btn)        LinearLayout llBtn;
    @BindView(R.id.line)        View line;

    /**
     * Null until the first detail reply, then replaced wholesale by each later one. onViewClicked
     * and the two favorite cases in onSuccess read and change it in place.
     */
    JCarrierVehicleOrderDetailBean orderDetail;
    /**
     * Read once in initView from the "id" extra. The detail, sign and status-update requests send
     * it as is, while the reject screen gets the vehicle order id from the loaded detail instead.
     */
    String orderId;
    private WebViewHelper webHelper;
    @BindView(R.id.webView)        WebView webView;
    /**
     * Replaced each time showCancelReasonPopup runs. The cancel button's listener reads this field
     * when clicked, so it acts on the most recently built popup.
     */
    private PopupWindow notePopup;

    @Override
    public void initView() {
        tvTitleBar.setText("运单详情");
        orderId = getIntent().getStringExtra("id");
        // The helper configures the embedded WebView here, before bindOrderData first calls
        // loadUrl on it.
        webHelper = new WebViewHelper(this, webView);
        webHelper.configure();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_kefu_white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent from onStart rather than initView, so the detail is fetched and rebound every time
        // the activity becomes visible again, including after coming back from the reject-reason
        // or tracking screens.
        HttpHelper.getInstance().post(16777288, ApiRequests.createVehicleOrderDetailRequest(orderId), this);
    }

    /**
     * The status and reason go into the request unchanged. The only caller here passes "5" and the
     * dict_value of the reason picked in the popup.
     */
    void submitCancelOrder(String status,String reason){
        HttpHelper.getInstance().post(16777300, ApiRequests.createVehicleOrderRejectRequest(orderId,status,reason), this);
    }

    @OnClick({R.id.iv_left, R.id.tv_contact_phone, R.id.tv_sign, R.id.tv_reject, R.id.iv_phone, R.id.iv_phone_bg, R.id.ll_sc, R.id.iv_right, R.id.webviewView})
    public void onViewClicked(View view) {
        // orderDetail stays null until the 16777288 response arrives; until then only back and
        // customer service, which need none of its data, do anything.
        if (orderDetail == null && view.getId() != R.id.iv_left && view.getId() != R.id.iv_right) return;
        // These locals can be null only when orderDetail is null. Past the guard above, that means
        // the tap was back or customer service, and neither branch reads them.
        JCarrierVehicleOrderDetailBean.VehicleOrderBean order = orderDetail == null ? null : orderDetail.vehicle_order;
        JCarrierVehicleOrderDetailBean.CarrierBean carrier = orderDetail == null ? null : orderDetail.carrier;

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_contact_phone:
            case R.id.iv_phone_bg:
                // The contact phone text and its background both dial the carrier's contact
                // number, while the separate phone icon dials the driver's mobile.
                CallUtil.callPhone(orderDetail.carrier.contact_phone, this);
                break;
            case R.id.iv_phone:
                CallUtil.callPhone(orderDetail.vehicle_order.driver_mobile, this);
                break;
            case R.id.ll_sc:
                // The favorite value picks the request. 0 sends an add (16777363) and anything
                // else sends a remove (16777364). onSuccess flips the flag only after the server
                // answers, so a second tap made before the reply sends the same request again.
                if (carrier.favorite == 0) {
                    HttpHelper.getInstance().post(16777363, ApiRequests.createCarrierFavoriteSaveRequest(carrier.id,carrier.role), this);
                } else {
                    HttpHelper.getInstance().post(16777364, ApiRequests.createCarrierFavoriteDeleteRequest(carrier.id,carrier.role), this);
                }
                break;
            case R.id.iv_right:
                CallUtil.callCustomerService(this);
                break;
            case R.id.tv_reject:
                Intent rejectIntent=new Intent(this, RejectReasonActivity.class);
                rejectIntent.putExtra("vehicle_order_id",order.id);
                startActivity(rejectIntent);
                break;
            case R.id.webviewView:
                Intent intent=new Intent(this, TransportActivity.class);
                // Builds the same tracking URL that bindOrderData loads into the embedded WebView,
                // and sends the whole detail bean along as the "order" extra.
                intent.putExtra("url",ApiUrls.vehicleTrackUrl+"?id="+orderDetail.vehicle_order
                        .id);
                intent.putExtra("title","运输");
                intent.putExtra("order",orderDetail);
                startActivity(intent);
                break;
            case R.id.tv_sign:
                // Signing goes by the intent's orderId. The 16777360 case in onSuccess finishes
                // the activity once the server accepts it.
                HttpHelper.getInstance().post(16777360, ApiRequests.createVehicleOrderSignRequest(orderId), this);
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777288:
                // A fresh parse replaces any earlier bean, so a favorite flag changed locally is
                // overwritten by the server's value on the next onStart.
                orderDetail = GsonUtils.getGson().fromJson(result.data, JCarrierVehicleOrderDetailBean.class);
                bindOrderData();
                break;
            case 16777363:
                ivSc.setImageResource(R.mipmap.iv_sc_s);
                tvSc.setText("已收藏");
                // Updating the cached flag lets the next tap on the favorite row pick the remove
                // request without reloading the detail.
                orderDetail.carrier.favorite = 1;
                break;
            case 16777364:
                ivSc.setImageResource(R.mipmap.iv_sc_n);
                tvSc.setText("收藏");
                orderDetail.carrier.favorite = 0;
                break;
            case 16777299:
                JDictionaryDataBean bean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                // Each dictionary reply builds and shows a new popup listing its entries as
                // reasons.
                showCancelReasonPopup(bean.dictionary_data);
                break;
            // A successful status update or removal closes the screen. Errors are only toasted in
            // onFailure, and the screen stays open.
            case 16777300:
                finish();
                break;
            case 16777360:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Failures only show the server message and change no state. A failed first load therefore
        // leaves orderDetail null, and every tap except back and customer service stays ignored.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    void bindOrderData() {
        // Here order means the consignor order, whereas in onViewClicked the local of the same
        // name holds the vehicle order.
        JCarrierVehicleOrderDetailBean.ConsignorOrderBean order = orderDetail.consignor_order;
        JCarrierVehicleOrderDetailBean.VehicleOrderBean vehicle_order = orderDetail.vehicle_order;
        JCarrierVehicleOrderDetailBean.CarrierBean carrier = orderDetail.carrier;
        BannerImageLoader.loadAvatar(carrier.avatar, ivAvatar);
        tvName.setText(carrier.carrier_name);
        tvLv.setText(carrier.level);
        // Only type 1 gets the first label, and every other value, including 0, gets the second.
        tvConsignorOrderType.setText(order.consignor_order_type == 1 ? "普通订单" : "定向订单");
        tvHistoryCount.setText("历史抢单数(车):" + carrier.history_count);
        tvTookCount.setText("抢单数(车):" + carrier.took_count);

        tvContactPhone.setText(carrier.contact_phone);
        tvCarrierName.setText("承运联系人：" + carrier.contact);

        // The chain tests transport_status from 1 to 7 in turn and gives each its own label. For
        // example, 4 fails the tests for 1, 2 and 3 and then matches the fourth. Any other value,
        // including 8, falls through to the last label.
        tvTransportStatus.setText(vehicle_order.transport_status == 1 ? "待装车" : vehicle_order.transport_status == 2 ? "装车驳回" : vehicle_order
            .transport_status == 3 ? "待送达" : vehicle_order.transport_status == 4 ? "待签收" : vehicle_order.transport_status == 5 ? "签收驳回" :
            vehicle_order
                .transport_status == 6 ?
            "已签收" : vehicle_order.transport_status == 7 ? "已取消" : "异常单");
        tvDriverName.setText(vehicle_order.driver_name);
        tvVehicleNumber.setText(vehicle_order.vehicle_number);

        tvStartDate.setText(order.start_date);
        tvEndDate.setText(order.end_date);

        // The area string passes through removeSlashes and the street address is appended straight
        // after it, with no separator.
        tvLoadingPlace.setText(ValidationUtils.removeSlashes(order.loading_place.area) + order.loading_place.address);
        tvReceiptPlace.setText(ValidationUtils.removeSlashes(order.receipt_place.area) + order.receipt_place.address);

        // An empty loss_number shows nothing. Otherwise the unit depends on loss_type: 1 appends
        // kilograms and any other value appends per-mille. For example, "3" with loss_type 2 shows
        // "3‰".
        tvLossNumber.setText(ValidationUtils.isEmpty(order.loss_number) ? "" : ValidationUtils.emptyIfNull(order.loss_number) + (order
            .loss_type == 1 ? "千克" : "‰"));
        tvVehicleCount.setText(order.vehicle_count + "车");
        tvLoadingFee.setText(ValidationUtils.zeroIfEmpty(order.loading_fee) + "元/车");
        tvUnloadFee.setText(ValidationUtils.zeroIfEmpty(order.unload_fee) + "元/车");
        tvFreightPrice.setText(ValidationUtils.emptyIfNull(order.freight_price) + "元/车");
        tvLoadingStart.setText(order.loading_start);
        tvLoadingEnd.setText(order.loading_end);
        tvLossPrice.setText(ValidationUtils.emptyIfNull(order.loss_price) + "元/吨");

        // The null checks matter because string concatenation would print a null weight as
        // "null吨". An absent weight gives an empty field instead.
        loadingWeight.setText(vehicle_order.loading_weight != null ? vehicle_order.loading_weight + "吨" : "");
        loadingTime.setText(vehicle_order.loading_time);
        BannerImageLoader.loadImage(vehicle_order.loading_weighting_note, loadingWeightingNote, R.drawable.shape_rounded_bg_f2, R
            .drawable.shape_rounded_bg_f2);

        unloadingWeight.setText(vehicle_order.unloading_weight != null ? vehicle_order.unloading_weight + "吨" : "");
        unloadingTime.setText(vehicle_order.unloading_time);
        BannerImageLoader.loadImage(vehicle_order.unloading_weighting_note, unloadingWeightingNote, R.drawable.shape_rounded_bg_f2, R
            .drawable.shape_rounded_bg_f2);

        // The token comes from SecurityPrefs, with an empty string when none is stored. It and the
        // Referer are sent as extra headers on this page request.
        Map<String, String> headers = new HashMap();
        headers.put("token", SecurityPrefs.getInstance().getString("token", ""));
        headers.put("Referer", ApiUrls.baseHost);
        webView.loadUrl(ApiUrls.vehicleTrackUrl+"?id="+vehicle_order.id, headers);

        // The button row shows only for statuses 2, 4, 5 and 8. Status 8 has no label of its own
        // in the chain above and displays the fallback text.
        if (vehicle_order.transport_status == 2 || vehicle_order.transport_status == 4 || vehicle_order.transport_status == 5 || vehicle_order
            .transport_status == 8) {
            llBtn.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }

        llSC.setVisibility(View.VISIBLE);
        // Uses the same rule as the favorite tap: 0 means not saved, and any other value means
        // saved.
        ivSc.setImageResource(carrier.favorite == 0 ? R.mipmap.iv_sc_n : R.mipmap.iv_sc_s);
        tvSc.setText(carrier.favorite == 0 ? "收藏" : "已收藏");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_order_detail;
    }

    void showCancelReasonPopup(final List<JDictionaryDataBean.DictionaryDataBean> dictionaryList) { // 字典数据列表
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(this, R.layout.pop_note_list, null);
        // The popup takes 70% of the screen width and 50% of its height. A 1080×1920 screen, for
        // example, gives 756×960 after the int casts truncate.
        int popupWidth = (int) (DisplayUtils.getScreenWidth() * 0.7);
        int popupHeight = (int) (DisplayUtils.getScreenHeight() * 0.5);
        notePopup = new PopupWindow(contentView, popupWidth, popupHeight, false);
        notePopup.setFocusable(true);
        notePopup.setBackgroundDrawable(new ColorDrawable(0));// 设置弹出窗体的背景
        // Lowering the window alpha to 0.4 darkens the activity behind the popup. The dismiss
        // listener below sets it back to 1.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        notePopup.setTouchable(true); // 设置popupwindow可点击
        notePopup.setFocusable(true);// 设置popupwindow获取焦点
        // This replaces the transparent ColorDrawable set earlier. Having a non-null background
        // together with outside touch is what lets a tap outside the popup dismiss it.
        notePopup.setBackgroundDrawable(new BitmapDrawable(getResources())); // 让点击popupwindow以及popupwindow以外区域时，popupwindow消失
        notePopup.setOutsideTouchable(true);
        notePopup.update();
        notePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The listener runs on every dismissal, whether from the cancel button or from an
                // outside tap, so the full window opacity always comes back.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
            }
        });

        TextView no = contentView.findViewById(R.id.tv_cancel);
        TextView yes = contentView.findViewById(R.id.tv_submit);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        no.setText("暂不取消");
        yes.setText("确认");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps a repeated tap after the popup has closed from calling dismiss
                // again.
                if (notePopup != null && notePopup.isShowing()) {
                    notePopup.dismiss();
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps track of which reason is selected. The confirm listener reads it
        // through getSelectedPosition, and a negative value means nothing is picked yet.
        final SelectDictionaryListAdapter adapter = new SelectDictionaryListAdapter(dictionaryList);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedPosition = adapter.getSelectedPosition();
                // With no selection the toast asks for a reason, nothing is sent, and the popup
                // stays open.
                if (selectedPosition < 0) {
                    ToastUtil.showCustomToast("请选择一个取消原因");
                } else {
                    // The popup stays open while the request is pending. On success onSuccess
                    // finishes the activity.
                    submitCancelOrder("5", dictionaryList.get(selectedPosition).dict_value);
                }
            }
        });

        // 设置好参数之后再show
        notePopup.showAtLocation(llMian, Gravity.CENTER, 0, 0);
    }
}
