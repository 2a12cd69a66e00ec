/*
 * Shows one consignor order in full and lets a carrier call the consignor or go on to choose
 * vehicles for the order. initView reads the order id and a type flag from the launching intent.
 * onStart posts the detail request, and onSuccess parses the reply into orderBean and fills every
 * view through showOrderDetail. The click handler reads orderBean, so its call and grab actions do
 * nothing until a detail reply has arrived. A result under the second request code opens the
 * created vehicle order and closes this screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JCarrierConsignorOrderBean;
import com.quatetra.thinktanklogistics.common.bean.JTakeOrderBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class CarrierConsignorOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_lv)
    TextView tvLv;

    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;

    /**
     * Although the field is named for a contact, it is bound to the tv_carrier_name id;
     * showOrderDetail writes the consignor's contact name into it.
     */
    @BindView(R.id.tv_carrier_name)
    TextView tvContactName;

    @BindView(R.id.consignor_name)
    TextView consignorName;

    @BindView(R.id.goods_start_date)
    TextView goodsStartDate;//发货日期

    @BindView(R.id.loading_place_contact)
    TextView loadingPlaceContact;

    @BindView(R.id.loading_place_mobile)
    TextView loadingPlaceMobile;

    @BindView(R.id.receipt_place_contact)
    TextView receiptPlaceContact;

    @BindView(R.id.receipt_place_phone)
    TextView receiptPlacePhone;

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

    @BindView(R.id.tv_loading_start)
    TextView tvLoadingStart;

    @BindView(R.id.tv_loading_end)
    TextView tvLoadingEnd;

    @BindView(R.id.tv_order_deadline)
    TextView tvOrderDeadline;

    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;

    @BindView(R.id.tv_loss_type)
    TextView tvLossType;

    @BindView(R.id.tv_vloss_number)
    TextView tvVlossNumber;

    @BindView(R.id.tv_loss_price)
    TextView tvLossPrice;

    @BindView(R.id.tv_grabbing)
    TextView tvGrabbing;

    @BindView(R.id.tv_loading_place)
    TextView tvLoadingPlace;
    @BindView(R.id.tv_receipt_place)
    TextView tvReceiptPlace;

    @BindView(R.id.tv_consignment_count)
    TextView tvConsignmentCount;

    /**
     * Hidden by initView when the screen is opened with type 1.
     */
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.iv_phone_bg)
    ImageView ivPhoneBg;

    @BindView(R.id.tv_every_vehicle_orders)
    TextView tvEveryVehicleOrders;

    @BindView(R.id.tv_remark)
    TextView tvRemark;


    /**
     * Taken from the intent's "id" extra; it is null if the caller set none, and it is passed to
     * the detail request without a check.
     */
    String orderId;

    /**
     * Null until the first detail reply is parsed, then replaced on each later reply, because
     * onStart posts a new request every time.
     */
    JCarrierConsignorOrderBean orderBean;

    /**
     * Points at the last instance whose initView ran; nothing in this class clears it.
     */
    static CarrierConsignorOrderDetailActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_consignor_order_detail;
    }

    /**
     * A value of 1 hides llBtn; any other value, including the 0 used when the extra is missing,
     * leaves it shown.
     */
    int orderType = 0;

    @Override
    public void initView() {
        instance = this;
        tvTitleBar.setText("货源详情");
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getIntExtra("type",0);
        if (orderType == 1) {
            llBtn.setVisibility(View.GONE);

        }
    }

    /**
     * The detail is fetched in onStart rather than initView, so returning to this screen, for
     * example from vehicle selection, reloads it every time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The result comes back through onSuccess under this same request code. The numeric code
        // must match the case label there.
        HttpHelper.getInstance().post(16777285, ApiRequests.createCarrierConsignorOrderDetailRequest(orderId), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            // consignor order detail
            case 16777285:
                // showOrderDetail then reads consignor and consignor_order of the parsed bean
                // without null checks.
                orderBean = GsonUtils.getGson().fromJson(result.data, JCarrierConsignorOrderBean.class);
                showOrderDetail();
                break;

            // order taken, open the created vehicle order
            case 16777299:
                // Only the first entry of vehicle_order_list is opened, so the list must hold at
                // least one order. finish then removes this screen, so going back from the vehicle
                // order skips it.
                JTakeOrderBean bean = GsonUtils.getGson().fromJson(result.data, JTakeOrderBean.class);
                Intent intent = new Intent(this, CarrierVehicleOrderDetailActivity.class);
                intent.putExtra("id", bean.vehicle_order_list.get(0).id);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        // Every failed request, whatever its code, shows the server's message as a toast.
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    @OnClick({R.id.iv_left, R.id.iv_phone_bg, R.id.tv_contact_phone, R.id.tv_grabbing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.iv_phone_bg:
            case R.id.tv_contact_phone:
                // Dialing needs a loaded order whose consignor has a phone that is neither null
                // nor empty; otherwise the tap is ignored.
                if (orderBean == null || orderBean.consignor == null || orderBean.consignor.contact_phone == null || orderBean.consignor.contact_phone.isEmpty())
                    return;
                CallUtil.callPhone(orderBean.consignor.contact_phone, this);
                break;

            case R.id.tv_grabbing:
                if (orderBean == null || orderBean.consignor_order == null)
                    return;
                Intent intent = new Intent(this, SelectVehicleActivity.class);
                // SelectVehicleActivity receives the consignor order's own id and its consignor_id
                // from the parsed reply, not the orderId taken from the intent.
                intent.putExtra("id", orderBean.consignor_order.id);
                intent.putExtra("consignor_id", orderBean.consignor_order.consignor_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called from onSuccess right after orderBean is parsed. It assumes consignor,
     * consignor_order, both places and stat are present, since each is read without a null check.
     */
    void showOrderDetail() {
        BannerImageLoader.loadAvatar(orderBean.consignor.avatar, ivAvatar);
        tvName.setText(orderBean.consignor.consignor_name);
        tvLv.setText(orderBean.consignor.evaluation_score);
        tvConsignmentCount.setText("发货数量：" + orderBean.consignor.consignment_count+"次");
        tvContactPhone.setText(orderBean.consignor.contact_phone);
        tvContactName.setText("联系人："+orderBean.consignor.contact);
        JCarrierConsignorOrderBean.ConsignorOrderBean  consignorOrderBean = orderBean.consignor_order;
        // The start and end dates are joined with a hyphen after the label, so a start A and an
        // end B show as A-B.
        goodsStartDate.setText("发货日期：" + consignorOrderBean.start_date + "-" + consignorOrderBean.end_date);
        consignorName.setText(consignorOrderBean.consignor_name);
        loadingPlaceContact.setText(consignorOrderBean.loading_place.contact);
        loadingPlaceMobile.setText(consignorOrderBean.loading_place.mobile);

        // Area and address are joined with no separator, and removeSlashes is applied to the whole
        // joined string.
        tvLoadingPlace.setText(ValidationUtils.removeSlashes(consignorOrderBean.loading_place.area + consignorOrderBean.loading_place.address));

        receiptPlaceContact.setText(consignorOrderBean.receipt_place.contact);
        receiptPlacePhone.setText(consignorOrderBean.receipt_place.mobile);
        tvReceiptPlace.setText(ValidationUtils.removeSlashes(consignorOrderBean.receipt_place.area + consignorOrderBean.receipt_place.address));

        tvGoodsName.setText(consignorOrderBean.goods_name);
        tvGoodsPrice.setText(ValidationUtils.emptyIfNull(consignorOrderBean.goods_price) + "元/吨");
        tvVehicleType.setText(consignorOrderBean.vehicle_type);
        tvVehicleLength.setText(consignorOrderBean.vehicle_length);
        // freight_price is concatenated directly; Java writes a null value as the text null ahead
        // of the unit.
        tvFreightAmount.setText(consignorOrderBean.freight_price + "元/吨");
        tvLoadingFee.setText(consignorOrderBean.loading_fee);
        tvUnloadFee.setText(consignorOrderBean.unload_fee);
        tvVehicleCount.setText(consignorOrderBean.vehicle_count + "车");
        tvLoadingStart.setText(consignorOrderBean.loading_start);
        tvLoadingEnd.setText(consignorOrderBean.loading_end);
        tvOrderDeadline.setText(consignorOrderBean.order_deadline);
        // payment_mode 1 selects the first label; every other value, 0 included, selects the
        // second.
        tvPaymentMode.setText(consignorOrderBean.payment_mode == 1 ? "预付款" : "延迟付");
        // The string "0" shows the unlimited label in place of the number. equals is called on
        // every_vehicle_orders itself, so that field must be non-null.
        tvEveryVehicleOrders.setText(consignorOrderBean.every_vehicle_orders.equals("0") ? "不限" : consignorOrderBean.every_vehicle_orders);
        // loss_type 1 and 2 each pick one of the two unit labels; any other value leaves the view
        // empty.
        tvLossType.setText(consignorOrderBean.loss_type == 1  ? "千克" : consignorOrderBean.loss_type == 2 ? "千分之" : "");
        tvVlossNumber.setText(consignorOrderBean.loss_number);
        tvLossPrice.setText(ValidationUtils.emptyIfNull(consignorOrderBean.loss_price) + "元/吨");
        // The grab button's label carries stat.take_available inside the parentheses, so a value
        // of 3 shows 3 orders still open to grab.
        tvGrabbing.setText("抢单 (待抢" + consignorOrderBean.stat.take_available + ")");

        tvRemark.setText(consignorOrderBean.remark);
    }
}
