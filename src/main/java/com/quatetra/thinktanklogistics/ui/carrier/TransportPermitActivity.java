/*
 * Shows a carrier's transport permit by fetching it from the server and filling labels with driver
 * and vehicle order details. `initView` sends one post request with this activity as the callback.
 * The reply arrives in `onSuccess`, which parses the JSON data and fills the views, or in
 * `onFailure`, which shows the error message. The left title icon closes the screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JTransportPermitBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

/**
 * Description:  运输通行证
 */
public class TransportPermitActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.birth_place)
    TextView birthPlace;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;

    /**
     * Sets the fixed title and asks for the permit of the "id" extra; the reply comes to
     * onSuccess or onFailure.
     */
    @Override
    public void initView() {
        tvTitleBar.setText("运输通行证");

        String id = getIntent().getStringExtra("id");
        // The request reads the "id" extra without checking it, so a missing extra is passed on as
        // null.
        HttpHelper.getInstance().post(16777289, ApiRequests.createTransportPermitRequest(id), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_permit;
    }

    /**
     * Both icons share this handler and are told apart by view id. Only the left one acts.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        JTransportPermitBean jTransportPermitBean = GsonUtils.getGson().fromJson(result.data, JTransportPermitBean.class);
        BannerImageLoader.loadAvatar(jTransportPermitBean.driver.avatar, ivAvatar);
        tvRealname.setText(jTransportPermitBean.driver.realname);
        tvVehicleNumber.setText(jTransportPermitBean.vehicle_order.vehicle_number);
        idcard.setText(jTransportPermitBean.driver.idcard);
        mobile.setText(jTransportPermitBean.driver.mobile);
        birthPlace.setText(jTransportPermitBean.driver.birth_place);
        vehicleOrderNo.setText(jTransportPermitBean.vehicle_order.vehicle_order_no);
        goodsName.setText(jTransportPermitBean.vehicle_order.goods_name);
        // The loading window is shown as start and end joined with a dash, so "A" and "B" display
        // as "A-B". The order dates below follow the same form.
        orderLoadingDate.setText(jTransportPermitBean.vehicle_order.loading_start+"-"+ jTransportPermitBean.vehicle_order.loading_end);
        loadingPlace.setText(jTransportPermitBean.vehicle_order.loading_place);
        receiptPlace.setText(jTransportPermitBean.vehicle_order.receipt_place);
        orderDate.setText(jTransportPermitBean.vehicle_order.start_date+"-"+ jTransportPermitBean.vehicle_order.end_date);
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    /**
     * These fields are declared after the methods but are bound by the same view binding as those
     * at the top. Their position in the class has no effect.
     */
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.vehicle_order_no)
    TextView vehicleOrderNo;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.order_loading_date)
    TextView orderLoadingDate;
    @BindView(R.id.loading_place)
    TextView loadingPlace;
    @BindView(R.id.receipt_place)
    TextView receiptPlace;
    @BindView(R.id.order_date)
    TextView orderDate;
}
