/*
 * Shows a carrier's view of one vehicle order, fetched by the id passed in the launching intent,
 * and offers the next action for its transport status. Each onStart posts a detail request;
 * onSuccess parses the reply into orderDetail and bindData fills the views, loads the track page
 * into the embedded WebView and picks which action buttons appear. Clicks read orderDetail to
 * place calls, open map navigation, or launch the loading/unloading, consignor order, transport
 * and permit screens. Cancelling is two round trips: a dictionary request fills a reason popup,
 * then the chosen reason is posted and a successful reply dismisses the popup and closes the
 * screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.SelectDictionaryListAdapter;
import com.quatetra.thinktanklogistics.common.bean.GPS;
import com.quatetra.thinktanklogistics.common.bean.JCarrierVehicleOrderDetailBean;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GpsConverter;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.ApiUrls;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.Result;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes.ResultError;
import com.quatetra.thinktanklogistics.common.view.WebViewHelper;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the callback to every HttpHelper post, so all replies arrive in onSuccess or
 * onFailure and are told apart only by their request code.
 */
public class CarrierVehicleOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;
    @BindView(R.id.tv_grabbing)
    TextView tvGrabbing;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.channel)
    TextView channel;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.creator_name)
    TextView creator_name;

    @BindView(R.id.ll_loading_address)
    LinearLayout llLoadingAddress;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_vehicle_length)
    TextView tvVehicleLength;
    @BindView(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @BindView(R.id.tv_loading_fee)
    TextView tvLoadingFee;
    @BindView(R.id.tv_unload_fee)
    TextView tvUnloadFee;
    @BindView(R.id.tv_vehicle_count)
    TextView tvVehicleCount;
    @BindView(R.id.goods_start_date)
    TextView goodsStartDate;
    @BindView(R.id.tv_loading_start)
    TextView tvLoadingStart;
    @BindView(R.id.tv_loading_end)
    TextView tvLoadingEnd;
    @BindView(R.id.tv_order_deadline)
    TextView tvOrderDeadline;
    /**
     * Null until the first detail reply is parsed, and replaced by each later reply; every click
     * handler except back and customer service reads it.
     */
    JCarrierVehicleOrderDetailBean orderDetail;
    @BindView(R.id.vehicle_order_no)
    TextView vehicleOrderNo;
    @BindView(R.id.tv_consignment_count)
    TextView tvConsignmentCount;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.iv_lv)
    ImageView ivLv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_carrier_name)
    TextView tvContactName;
    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.consignor_name)
    TextView consignorName;
    @BindView(R.id.tv_loading_place)
    TextView tvLoadingPlace;
    @BindView(R.id.tv_receipt_place)
    TextView tvReceiptPlace;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.driver_name)
    TextView driver_name;
    @BindView(R.id.vehicle_number)
    TextView vehicle_number;

    @BindView(R.id.ll_receipt_place)
    RelativeLayout llReceiptPlace;
    @BindView(R.id.ll_loading_place_place_name)
    RelativeLayout llLoadingPlacePlaceName;

    @BindView(R.id.loading_time)
    TextView loadingTime;
    @BindView(R.id.loading_weight)
    TextView loadingWeight;
    @BindView(R.id.loading_weighting_note)
    ImageView loading_weighting_note;
    @BindView(R.id.iv_loading_place)
    ImageView ivLoadingPlace;
    @BindView(R.id.iv_receipt_place)
    ImageView ivReceiptPlace;

    @BindView(R.id.unloading_time)
    TextView unloadingTime;
    @BindView(R.id.unloading_weight)
    TextView unloadingWeight;
    @BindView(R.id.unloading_weighting_note)
    ImageView unloading_weighting_note;
    @BindView(R.id.iv_loading_phone)
    ImageView ivLoadingPhone;
    @BindView(R.id.iv_receipt_phone)
    ImageView ivReceiptPhone;
    @BindView(R.id.iv_loading_address)
    ImageView ivLoadingAddress;
    @BindView(R.id.iv_receipt_address)
    ImageView ivReceiptAddress;
    @BindView(R.id.receipt_place_phone)
    TextView receiptPlacePhone;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Taken from the "id" extra in initView and sent unchanged in the detail and cancel requests.
     */
    String orderId;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.loading_place_contact)
    TextView loadingPlaceContact;
    @BindView(R.id.receipt_place_contact)
    TextView receiptPlaceContact;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Holds the open cancel-reason popup so a new one can replace it and the cancel reply can
     * dismiss it.
     */
    private PopupWindow dictPopup;
    @BindView(R.id.webView)
    WebView webView;
    private WebViewHelper webViewHelper;
    @BindView(R.id.loading_place_mobile)
    TextView loadingPlaceMobile;
    @BindView(R.id.webviewView)
    View webviewView;
    /**
     * Read from the "isBtn" extra, defaulting to true; when false, bindData hides the action bar
     * whatever the status.
     */
    boolean showButtons;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_phone_bg)
    ImageView ivPhoneBg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_vehicle_order_detail;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("运单详情");
        // No null check: if the "id" extra is absent, orderId stays null and is passed as is into
        // the detail request.
        orderId = getIntent().getStringExtra("id");
        showButtons = getIntent().getBooleanExtra("isBtn", true);
       // The helper is configured here, before onStart, so the WebView is ready when bindData
       // calls loadUrl.
       webViewHelper =new WebViewHelper(this,webView);
       webViewHelper.configure();
        tvMore.setVisibility(View.VISIBLE);
        ivLoadingPhone.setVisibility(View.VISIBLE);
        ivLoadingAddress.setVisibility(View.VISIBLE);
        ivReceiptPhone.setVisibility(View.VISIBLE);
        ivReceiptAddress.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.iv_code_);
        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setImageResource(R.mipmap.iv_kefu_white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Request code 16777288 is matched in onSuccess to parse the order detail. Re-running
        // this request on every start replaces orderDetail and rebinds all views.
        HttpHelper.getInstance().post(16777288, ApiRequests.createCarrierVehicleOrderDetailRequest(orderId), this);
    }

    void cancelOrder(String note) {
        // Only the submit button of the reason popup calls this, so dictPopup is already set when
        // the reply handled under the same code dismisses it.
        HttpHelper.getInstance().post(16777300, ApiRequests.createVehicleOrderCancelRequest(orderId, note), this);
    }

    @Override
    public void onSuccess(Result result) {
        super.onSuccess(result);
        // Codes not listed here fall through with no action beyond the base class handling.
        switch (result.requestCode) {
            case 16777288:
                orderDetail = GsonUtils.getGson().fromJson(result.data, JCarrierVehicleOrderDetailBean.class);
                bindData();
                break;
            case 16777299:
                // The reply to the reason-dictionary request sent from the edit button at status
                // 1; its list feeds the popup directly.
                JDictionaryDataBean jDictionaryDataBean = GsonUtils.getGson().fromJson(result.data, JDictionaryDataBean.class);
                showDictionaryPopup(jDictionaryDataBean.dictionary_data);
                break;
            case 16777300:
                // A successful cancel closes the popup first, so its dismiss listener restores the
                // window alpha, then leaves the screen.
                dictPopup.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultError resultError) {
        super.onFailure(resultError);
        // Every failed request, whatever its code, ends only in a toast of the server message; no
        // view or field is reset.
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    /**
     * Expects consignor, consignor_order and vehicle_order, and the two place objects inside
     * consignor_order, to be non-null in the reply; a missing one stops binding at its first use.
     */
    void bindData() {
        JCarrierVehicleOrderDetailBean.ConsignorBean consignor = orderDetail.consignor;
        JCarrierVehicleOrderDetailBean.ConsignorOrderBean consignor_order = orderDetail.consignor_order;
        JCarrierVehicleOrderDetailBean.VehicleOrderBean vehicle_order = orderDetail.vehicle_order;
        BannerImageLoader.loadAvatar(consignor.avatar,ivAvatar);
        tvName.setText(consignor.consignor_name);
        tvLv.setText(consignor.evaluation_score);
        tvConsignmentCount.setText("发货数量：" + consignor.consignment_count + "次");
        tvContactPhone.setText(consignor.contact_phone);
        tvContactName.setText("联系人：" + consignor.contact);
        // The shipping date range is built by joining the start and end strings with a hyphen,
        // with no formatting of either date.
        goodsStartDate.setText("发货日期："+ consignor_order.start_date + "-" + consignor_order.end_date);

        consignorName.setText(consignor_order.consignor_name);
        loadingPlaceContact.setText(consignor_order.loading_place.contact);
        loadingPlaceMobile.setText(consignor_order.loading_place.mobile);
        // Area and address are joined before slashes are removed, so slashes are stripped from
        // both parts in one pass.
        tvLoadingPlace.setText(ValidationUtils.removeSlashes(consignor_order.loading_place.area + consignor_order.loading_place.address));
        receiptPlaceContact.setText(consignor_order.receipt_place.contact);
        receiptPlacePhone.setText(consignor_order.receipt_place.mobile);
        tvReceiptPlace.setText(ValidationUtils.removeSlashes(consignor_order.receipt_place.area + consignor_order.receipt_place.address));
        tvGoodsName.setText(consignor_order.goods_name);
        // Only the goods price is passed through emptyIfNull; the freight, loading and unloading
        // fees below are concatenated directly with their unit suffix.
        tvGoodsPrice.setText(ValidationUtils.emptyIfNull(consignor_order.goods_price) + "元/吨");
        tvVehicleType.setText(consignor_order.vehicle_type);
        tvVehicleLength.setText(consignor_order.vehicle_length);
        tvFreightAmount.setText(consignor_order.freight_price + "元/吨");
        tvLoadingFee.setText(consignor_order.loading_fee + "元/车");
        tvUnloadFee.setText(consignor_order.unload_fee + "元/车");
        tvVehicleCount.setText(consignor_order.vehicle_count + "车");
        tvLoadingStart.setText(consignor_order.loading_start);
        tvLoadingEnd.setText(consignor_order.loading_end);
        tvOrderDeadline.setText(consignor_order.order_deadline);
        // Only mode 1 gets the first label; every other value, including 0, gets the second.
        tvPaymentMode.setText(consignor_order.payment_mode == 1 ? "预付款" : "延迟付");
        // Statuses 1 to 7 each map to their own label; any other value, such as 0 or 8, falls to
        // the last one.
        tvStatus.setText(vehicle_order.transport_status == 1 ? "待装车" :
                (vehicle_order.transport_status == 2 ? "装车驳回" :
                        (vehicle_order.transport_status == 3 ? "待送达" :
                                (vehicle_order.transport_status == 4 ? "待签收" :
                                        (vehicle_order.transport_status == 5 ? "签收驳回" :
                                                (vehicle_order.transport_status == 6 ? "已签收" :
                                                        (vehicle_order.transport_status == 7 ? "已取消" : "异常单")))))));

        driver_name.setText(vehicle_order.driver_name);
        vehicle_number.setText(vehicle_order.vehicle_number);
        vehicleOrderNo.setText(vehicle_order.vehicle_order_no);
        // Channel 1 gets the first label and every other value the second.
        channel.setText(vehicle_order.channel == 1 ? "平台" : "APP");
        createTime.setText(vehicle_order.create_time);
        creator_name.setText(vehicle_order.creator_name);
        tvRemark.setText(consignor_order.remark);

        // A null weight gives an empty field instead of a bare unit; a value such as 32.5 shows as
        // "32.5" followed by the unit.
        loadingWeight.setText(vehicle_order.loading_weight != null ? vehicle_order.loading_weight + "吨" : "");
        loadingTime.setText(vehicle_order.loading_time);
        // The same rounded shape is used for the placeholder and the error image, so a ticket
        // photo that is missing or fails to load looks like an empty slot.
        BannerImageLoader.loadImage(vehicle_order.loading_weighting_note, loading_weighting_note, R.drawable.shape_rounded_bg_f2, R.drawable.shape_rounded_bg_f2);
        unloadingWeight.setText(vehicle_order.unloading_weight != null ? vehicle_order.unloading_weight + "吨" : "");
        unloadingTime.setText(vehicle_order.unloading_time);
        BannerImageLoader.loadImage(vehicle_order.unloading_weighting_note, unloading_weighting_note, R.drawable.shape_rounded_bg_f2, R.drawable.shape_rounded_bg_f2);
        // The stored login token is sent as a header on the track page request, with the API host
        // as Referer; an empty token is sent if none is stored.
        String token = SecurityPrefs.getInstance().getString("token", "");
        Map<String, String> loadUrlExtraHeader = new HashMap<String, String>();
        loadUrlExtraHeader.put("token", token);
        loadUrlExtraHeader.put("Referer", ApiUrls.baseHost);
        webView.loadUrl(ApiUrls.vehicleTrackUrl + "?id=" + vehicle_order.id, loadUrlExtraHeader);

        // Status 1 shows both buttons, with the edit button acting as cancel and the second one
        // starting loading.
        if (vehicle_order.transport_status == 1) {
            llBtn.setVisibility(View.VISIBLE);
            tvBtnEdit.setText("取消");
            tvGrabbing.setText(" 装车");

        } else if (vehicle_order.transport_status == 3) {
            llBtn.setVisibility(View.VISIBLE);
            tvBtnEdit.setText("修改磅单");
            tvGrabbing.setText("卸车");
        } else if (vehicle_order.transport_status == 4) {
            llBtn.setVisibility(View.VISIBLE);
            tvBtnEdit.setText("修改磅单");
            tvGrabbing.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
        // Runs after the status branches so that a false "isBtn" extra overrides any status that
        // would show the bar.
        if (!showButtons) {
            llBtn.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_contact_phone, R.id.tv_more, R.id.iv_loading_phone, R.id.iv_receipt_phone,
            R.id.iv_loading_address, R.id.iv_receipt_address, R.id.tv_btn_edit,
            R.id.tv_grabbing, R.id.iv_left, R.id.webviewView, R.id.iv_right, R.id.iv_right2, R.id.iv_phone, R.id.iv_phone_bg,})
    public void onViewClicked(View view) {
        // Until the first detail response has been bound, orderDetail is null and only back and
        // the customer service call work.
        if (orderDetail == null && view.getId() != R.id.iv_left && view.getId() != R.id.iv_right2) return;
        // Null only when the back or customer service branch is taken, and those branches do not
        // read it.
        JCarrierVehicleOrderDetailBean.VehicleOrderBean vehicle_order = orderDetail == null ? null : orderDetail.vehicle_order;
        JCarrierVehicleOrderDetailBean.ConsignorOrderBean consignor_order = orderDetail == null ? null : orderDetail.consignor_order;

        switch (view.getId()) {
            // Back and customer service calls need no order data, which is why the guard above
            // lets them through before the first reply.
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_loading_phone:
                // Each call target is read from orderDetail at click time, so it reflects the
                // latest bound reply.
                CallUtil.callPhone(orderDetail.consignor_order.loading_place.mobile, this);
                break;
            case R.id.iv_phone:
                CallUtil.callPhone(orderDetail.vehicle_order.driver_mobile, this);
                break;
            case R.id.tv_contact_phone:
            // The contact phone text and its background icon share a handler and both dial the
            // consignor's contact number.
            case R.id.iv_phone_bg:
                CallUtil.callPhone(orderDetail.consignor.contact_phone, this);
                break;
            case R.id.iv_receipt_phone:
                CallUtil.callPhone(orderDetail.consignor_order.receipt_place.mobile, this);
                break;
            case R.id.iv_right2:
                CallUtil.callCustomerService(this);
                break;
            case R.id.iv_loading_address:
                // Coordinates and address are passed as raw strings; openMapNavigation decides
                // which app gets them and whether they are converted.
                openMapNavigation(orderDetail.consignor_order.loading_place.latitude,
                        orderDetail.consignor_order.loading_place.longitude,
                        orderDetail.consignor_order.loading_place.address);
                break;
            case R.id.iv_receipt_address:
                openMapNavigation(orderDetail.consignor_order.receipt_place.latitude,
                        orderDetail.consignor_order.receipt_place.longitude,
                        orderDetail.consignor_order.receipt_place.address);

                break;
            // The edit button's meaning depends on transport status, matching the labels set in
            // bindData; statuses other than 1, 3 and 4 do nothing here.
            case R.id.tv_btn_edit:
                Intent intent = new Intent(this, OrderLoadingOrUnActivity.class);
                if (vehicle_order.transport_status == 1) {
                    // No screen opens yet; the reply under this request code builds the reason
                    // popup in onSuccess.
                    HttpHelper.getInstance().post(16777299, ApiRequests.createDictItemRequest("OrderCancelReason"), this);
                } else if (vehicle_order.transport_status == 3) {

                    // Type 0 is the value the loading action at status 1 uses, so at status 3 this
                    // reopens the loading record with isEdit set.
                    intent.putExtra("type", 0);
                    intent.putExtra("vehicle_order_id", vehicle_order.id);
                    intent.putExtra("isEdit", true);

                    Bundle bundle = new Bundle();
                    // The whole detail bean travels as a Serializable extra so the next screen can
                    // show the order without fetching it again.
                    bundle.putSerializable("jCarrierVehicleOrderDetailBean", orderDetail);
                    intent.putExtras(bundle);

                    startActivity(intent);
                } else if (vehicle_order.transport_status == 4) {
                    // Type 1 matches the unloading action at status 3, so at status 4 this reopens
                    // the unloading record for editing.
                    intent.putExtra("type", 1);
                    intent.putExtra("vehicle_order_id", vehicle_order.id);
                    intent.putExtra("isEdit", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jCarrierVehicleOrderDetailBean", orderDetail);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
                break;
            // The second button starts a new record: type 0 at status 1 and type 1 at status 3,
            // each marked with isSY instead of isEdit.
            case R.id.tv_grabbing:
                intent = new Intent(this, OrderLoadingOrUnActivity.class);
                if (vehicle_order.transport_status == 1) {
                    intent.putExtra("type", 0);
                    intent.putExtra("vehicle_order_id", vehicle_order.id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jCarrierVehicleOrderDetailBean", orderDetail);
                    intent.putExtras(bundle);
                    intent.putExtra("isSY", true);
                } else if (vehicle_order.transport_status == 3) {
                    intent.putExtra("type", 1);
                    intent.putExtra("vehicle_order_id", vehicle_order.id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jCarrierVehicleOrderDetailBean", orderDetail);
                    intent.putExtras(bundle);
                    intent.putExtra("isSY", true);
                } else if (vehicle_order.transport_status == 4) {

                }
                // Launched whatever the status; for a status other than 1 or 3 the intent carries
                // no extras, and at status 4 bindData has hidden this button.
                startActivity(intent);
                break;
            case R.id.tv_more:
                intent = new Intent(this, CarrierConsignorOrderDetailActivity.class);
                // Opens the parent consignor order by its own id, with type 1 passed to that
                // screen.
                intent.putExtra("id", orderDetail.consignor_order.id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.webviewView:
                intent = new Intent(this, TransportActivity.class);
                // Rebuilds the same track URL bindData loaded inline and sends the full bean under
                // "order" for the larger transport view.
                intent.putExtra("url", ApiUrls.vehicleTrackUrl + "?id=" + orderDetail.vehicle_order.id);
                intent.putExtra("title", "运输");
                intent.putExtra("order", orderDetail);
                startActivity(intent);
                break;
            case R.id.iv_right:
                intent = new Intent(this, TransportPermitActivity.class);
                // Opens the permit screen for this vehicle order, keyed by the vehicle order id
                // rather than the screen's orderId.
                intent.putExtra("id", orderDetail.vehicle_order.id);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds and shows the cancel-reason popup over llMain; a reason is sent only when one row is
     * selected and submit is pressed.
     */
    void showDictionaryPopup(List<JDictionaryDataBean.DictionaryDataBean> dictionaryData) {
        // Dismissing an earlier popup runs its listener, which resets alpha before the new popup
        // dims the window again.
        if (dictPopup != null) {
            dictPopup.dismiss();
        }
        View contentView = View.inflate(this, R.layout.pop_note_list, null);
        // Sizes are fractions of the screen: on a 1080 by 1920 display this gives 756 by 960
        // pixels, truncated by the int casts.
        int dialogWidth = (int) (DisplayUtils.getScreenWidth() * 0.7);
        int dialogHeight = (int) (DisplayUtils.getScreenHeight() * 0.5);
        dictPopup = new PopupWindow(contentView, dialogWidth, dialogHeight, false);
        dictPopup.setFocusable(true);
        dictPopup.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowers the activity window to 40% alpha while the popup is up; the dismiss listener
        // below sets it back to full.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        dictPopup.setTouchable(true);
        dictPopup.setFocusable(true);
        // This BitmapDrawable replaces the transparent ColorDrawable set a few lines above, so
        // only the last background takes effect.
        dictPopup.setBackgroundDrawable(new BitmapDrawable(getResources()));    //要为popWindow设置一个背景才有效
        //设置popupWindow以外部分是否可点击
        dictPopup.setOutsideTouchable(true);
        //刷新状态
        dictPopup.update();
        //PopUpWindow消失监听方法
        dictPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every way the popup closes, whether cancel, outside touch, back or the
                // successful cancel reply, runs this restore.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSubmit = contentView.findViewById(R.id.tv_submit);
        final RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        tvCancel.setText("暂不取消");
        tvSubmit.setText("确认");
        // Closes the popup without any request; the order is left unchanged.
        tvCancel.setOnClickListener(view -> {
            if (dictPopup != null && dictPopup.isShowing()) {
                dictPopup.dismiss();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SelectDictionaryListAdapter adapter = new SelectDictionaryListAdapter(dictionaryData);
        adapter.openLoadAnimation();
        // Called before the adapter is attached, so the list starts at its first row as a fresh
        // list would anyway.
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative position means no row has been picked; for example, with no selection
                // the toast shows and nothing is sent.
                int position = adapter.getSelectedPosition();
                if (position < 0) {
                    ToastUtil.showCustomToast("请选择一个取消原因");
                } else {
                    // Sends the chosen entry's dict_value, not its display text; the popup stays
                    // open until the cancel reply dismisses it.
                    cancelOrder(dictionaryData.get(position).dict_value);
                }
            }
        });
        //设置弹出窗体的位置
        dictPopup.showAtLocation(llMain, Gravity.CENTER, 0, 0);
    }


    /**
     * Tries Baidu, then Amap, then Tencent, and uses the first one installed; only when none is
     * found does it show a toast.
     */
    public void openMapNavigation(String latitude, String longitude, String address) {
        if (isAppInstalled(this,"com.baidu.BaiduMap")){
           // Only the Baidu path converts coordinates before use; latitude and longitude must
           // parse as decimals, since Double.valueOf throws on null or non-numeric text.
           GPS gps= GpsConverter.applyCoordinateOffset(Double.valueOf(latitude),Double.valueOf(longitude));
            navigateByBaidu(this, Double.toString(gps.lat), Double.toString(gps.lon), address);

        }else  if (isAppInstalled(this,"com.autonavi.minimap")){
            // Amap and Tencent receive the coordinates exactly as stored, without the offset
            // applied on the Baidu path.
            navigateByAmap(this,latitude,longitude, address);
        }else {
            if (isAppInstalled(this,"com.tencent.map")){
                navigateByTencent(this,latitude,longitude, address);
            }else {
                Toast.makeText(this,"您尚未安装地图APP",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 判断是否安装应用APP
     *
     * @param packageName 包名
     */
    public boolean isAppInstalled(Activity context, String packageName) {
        // Scans the full installed package list on each call and compares names exactly; the
        // navigation methods call it again after openMapNavigation has already checked.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < packageInfos.size(); i++) { // 循环遍历已安装的应用程序
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }

    /**
     * 跳转百度地图
     */
    private void navigateByBaidu(Activity activity, String lat, String lon, String address) {
        // Repeats the install check so the method also shows its own toast when called without the
        // dispatcher.
        if (isAppInstalled(activity,"com.baidu.BaiduMap")) {
            try {
                // Each coordinate and the address are URI-encoded before being joined into the
                // intent: URI, which is parsed into an intent aimed at the Baidu package.
                Intent intent =Intent.getIntent("intent://map/direction?destination=latlng:"
                        +Uri.encode(lat)+","+Uri.encode(lon)+"|name:"+Uri.encode(address)+           //终点
                        "&mode=driving"+          //导航路线方式
                        "&region=" +
                        "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                activity.startActivity(intent);
            } catch (URISyntaxException e) {
                // A malformed URI is only logged and no navigation starts; the user gets no
                // message on this path.
                Log.e("goError", e.getMessage());
            }
        } else {
            Toast.makeText(activity, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转高德地图
     */
    private void navigateByAmap(Activity activity,String lat,String lon, String address) {
        if (isAppInstalled(activity,"com.autonavi.minimap")) {
            try {
                // Only the address and coordinates are encoded; sourceApplication and the trailing
                // dev parameter are sent as fixed values.
                Intent intent= Intent.getIntent("androidamap://navi?sourceApplication="  +//跳转高德地图app
                        "&poiname="+Uri.encode(address)+           //终点
                        "&lat="+Uri.encode(lat)+                   //终点坐标lat
                        "&lon="+Uri.encode(lon)+                   //终点坐标lon
                        "&dev=0");
                activity.startActivity(intent);
            } catch (URISyntaxException e) {
                // As on the Baidu path, a parse failure is only logged.
                Log.e("goError", e.getMessage());
            }
        } else {
            Toast.makeText(activity, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转腾讯地图
     *
     * @param lat        纬度
     * @param lon       经度
     * @param addressInfo 地址信息
     */
    private void navigateByTencent(Activity context, String lat, String lon, String addressInfo) {
        Uri uri;
        try {
            // As on the Baidu and Amap paths, the address is URI-encoded. Any exception, including
            // having no app that can handle the URI, shows the install prompt.
            uri = Uri.parse("qqmap://map/routeplan?type=drive&to="+Uri.encode(addressInfo)+"&tocoord="+lat+","+lon+"&referer=");
            // The intent carries only the data URI, so resolution rests on an app registered for
            // that scheme.
            Intent intent = new Intent();
            //将uri赋值给intent
            intent.setData(uri);
            //启动这个意图
            context.startActivity(intent);
        } catch (Exception e) {
            // Shows the install prompt even when the app is present but starting it failed for
            // another reason.
            Toast.makeText(context, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
        }

    }
}
