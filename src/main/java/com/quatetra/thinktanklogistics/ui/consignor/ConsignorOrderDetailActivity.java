/*
 * Fetches one consignor order by the id passed in the intent and fills a read-only detail screen
 * with it. initView posts the request once under code 16777285; onSuccess parses the response into
 * the order field and calls bindOrderData, which writes each field into its text view with units
 * appended. If the order's verification failed and carries a note, bindOrderData then opens
 * VerifyFailActivity with that note. Failures are shown as a toast and leave the fields as they
 * were.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JConsignorOrderBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

public class ConsignorOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_consignor_name)
    TextView tvConsignorName;
    @BindView(R.id.tv_consignor_order_type)
    TextView tvConsignorOrderType;
    @BindView(R.id.tv_consignor_address)
    TextView tvConsignorAddress;
    @BindView(R.id.tv_loading_place_contact)
    TextView tvLoadingPlaceContact;
    @BindView(R.id.tv_loading_place_mobile)
    TextView tvLoadingPlaceMobile;
    @BindView(R.id.tv_loading_place_address)
    TextView tvLoadingPlaceAddress;
    @BindView(R.id.tv_receipt_place_contact)
    TextView tvReceiptPlaceContact;
    @BindView(R.id.tv_receipt_place_mobile)
    TextView tvReceiptPlaceMobile;
    @BindView(R.id.tv_receipt_place_address)
    TextView tvReceiptPlaceAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_vehicle_count)
    TextView tvVehicleCount;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_vehicle_length)
    TextView tvVehicleLength;
    @BindView(R.id.tv_loading_fee)
    TextView tvLoadingFee;
    @BindView(R.id.tv_unload_fee)
    TextView tvUnloadFee;
    @BindView(R.id.tv_loading_start)
    TextView tvLoadingStart;
    @BindView(R.id.tv_loading_end)
    TextView tvLoadingEnd;
    @BindView(R.id.tv_loss_price)
    TextView tvLossPrice;
    @BindView(R.id.tv_loss_number)
    TextView tvLossNumber;
    /**
     * Holds the last parsed detail response; bindOrderData reads it, so it must be assigned before
     * that call.
     */
    private JConsignorOrderBean order;
    String orderId;

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        tvTitleBar.setText("货运详情");
        // A missing "id" extra gives null, which is still passed to createConsignorOrderDetailRequest.
        orderId = getIntent().getStringExtra("id");
        // request code 16777285: consignor order detail
        HttpHelper.getInstance().post(16777285,ApiRequests.createConsignorOrderDetailRequest(orderId),this);
    }

    /**
     * Adds nothing to the base behaviour; since the detail is requested only in initView, coming
     * back to this screen does not reload it.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_order_detail;
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        // Only the detail code is handled; other request codes pass through after the base class
        // has seen them.
        switch (result.requestCode) {
            case 16777285:
                order = GsonUtils.getGson().fromJson(result.data, JConsignorOrderBean.class);
                bindOrderData();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    void bindOrderData(){
        JConsignorOrderBean.ConsignorOrderBean data = order.consignor_order;
        tvConsignorName.setText(data.consignor_name);
        // Type 1 selects the first label; any other value, 0 included, selects the second.
        tvConsignorOrderType.setText(data.consignor_order_type==1?"普通订单":"定向订单");
        // Built from the loading place, so it shows the same text as tvLoadingPlaceAddress below:
        // the area after ValidationUtils.removeSlashes, followed directly by the address with no
        // separator.
        tvConsignorAddress.setText(ValidationUtils.removeSlashes(data.loading_place.area)+data.loading_place.address);

        tvLoadingPlaceContact.setText(data.loading_place.contact);
        tvLoadingPlaceMobile.setText(data.loading_place.mobile);
        tvLoadingPlaceAddress.setText(ValidationUtils.removeSlashes(data.loading_place.area)+data.loading_place.address);

        tvReceiptPlaceContact.setText(data.receipt_place.contact);
        tvReceiptPlaceMobile.setText(data.receipt_place.mobile);
        tvReceiptPlaceAddress.setText(ValidationUtils.removeSlashes(data.receipt_place.area)+data.receipt_place.address);

        // Values are joined to their unit suffixes by string concatenation; goods name, goods
        // price and loss price go through emptyIfNull first, and the other fields do not.
        tvFreightAmount.setText(data.freight_price +"元/吨");
        tvGoodsName.setText(ValidationUtils.emptyIfNull(data.goods_name));
        tvGoodsPrice.setText(ValidationUtils.emptyIfNull(data.goods_price)+"元/吨");
        tvVehicleCount.setText(data.vehicle_count+"车");
        tvVehicleType.setText(data.vehicle_type);
        // The literal 不限 is shown unchanged; any other length gets the 米 suffix, so "9.6" becomes
        // "9.6米".
        tvVehicleLength.setText(data.vehicle_length.equals("不限")?data.vehicle_length:data.vehicle_length+"米");
        tvLoadingFee.setText(data.loading_fee+"元/吨");
        tvUnloadFee.setText(data.unload_fee+"元/吨");
        tvLoadingStart.setText(data.loading_start);
        tvLoadingEnd.setText(data.loading_end);
        tvLossPrice.setText(ValidationUtils.emptyIfNull(data.loss_price)+"元/吨");
        // An empty loss_number leaves the view blank; otherwise loss_type picks the unit, 1 giving
        // 千克 and any other value ‰, so "3" shows as "3千克" with type 1 and "3‰" with type 2.
        tvLossNumber.setText(ValidationUtils.isEmpty(data.loss_number)?"":(ValidationUtils.emptyIfNull(data.loss_number)+(data.loss_type==1?"千克":"‰")));
        tvRemark.setText(data.remark);

        // Checked after every field is filled; a failed status with an empty note opens nothing,
        // and the check runs again on each successful detail response.
        if (data.verify_status == CommonType.VERIFYSTATUSFAILURE && !ValidationUtils.isEmpty(data.status_note)) {
            Intent intent = new Intent(this, VerifyFailActivity.class);
            intent.putExtra("txt", data.status_note);
            startActivity(intent);
        }
    }
}
