/*
 * Connects the order detail screen's text views and back icon to the inflated layout, and releases
 * them on unbind. Each text view is looked up by id in source and assigned straight into the
 * activity's field, which therefore must not be private. The back icon has no field in the
 * activity: it is found only so a click listener that calls the no-argument onViewClicked can be
 * attached, and it is kept in backView so unbind can detach that listener. unbind nulls each
 * field, then removes the listener, then lets the base binding clean up.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class ConsignorOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind and is null afterwards, which is how the unbind guard
     * detects a second call.
     */
    private ConsignorOrderDetailActivity target;
    /**
     * Kept only so unbind can remove the click listener; the activity has no field for this view.
     */
    private View backView;

    @UiThread
    public ConsignorOrderDetailActivity_ViewBinding(final ConsignorOrderDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails at bind time with the quoted field description if the id is absent
        // from the layout or the view is not a TextView, so a layout change surfaces here rather
        // than later as a null field.
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_consignor_name, "field 'tvConsignorName'", TextView.class);
        target.tvConsignorOrderType = Utils.findRequiredViewAsType(source, R.id.tv_consignor_order_type, "field 'tvConsignorOrderType'", TextView.class);
        target.tvConsignorAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignor_address, "field 'tvConsignorAddress'", TextView.class);
        target.tvLoadingPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_contact, "field 'tvLoadingPlaceContact'", TextView.class);
        target.tvLoadingPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_mobile, "field 'tvLoadingPlaceMobile'", TextView.class);
        target.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
        target.tvReceiptPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_contact, "field 'tvReceiptPlaceContact'", TextView.class);
        target.tvReceiptPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_mobile, "field 'tvReceiptPlaceMobile'", TextView.class);
        target.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
        target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freight_amount, "field 'tvFreightAmount'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count, "field 'tvVehicleCount'", TextView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        target.tvVehicleLength = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_length, "field 'tvVehicleLength'", TextView.class);
        target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
        target.tvUnloadFee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tvUnloadFee'", TextView.class);
        target.tvLoadingStart = Utils.findRequiredViewAsType(source, R.id.tv_loading_start, "field 'tvLoadingStart'", TextView.class);
        target.tvLoadingEnd = Utils.findRequiredViewAsType(source, R.id.tv_loading_end, "field 'tvLoadingEnd'", TextView.class);
        target.tvLossPrice = Utils.findRequiredViewAsType(source, R.id.tv_loss_price, "field 'tvLossPrice'", TextView.class);
        target.tvLossNumber = Utils.findRequiredViewAsType(source, R.id.tv_loss_number, "field 'tvLossNumber'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        View view;
        // The description names only the method, because iv_left is bound for its click and is not
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        backView = view;
        // Repeated clicks in quick succession are filtered, and the clicked view is not passed on
        // because onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConsignorOrderDetailActivity target = this.target;
        // Calling unbind twice throws rather than silently clearing references that are already
        // null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here so the activity stops referencing
        // views of the released layout; a field added to one list must also be added to the other.
        target.tvTitleBar = null;
        target.tvConsignorName = null;
        target.tvConsignorOrderType = null;
        target.tvConsignorAddress = null;
        target.tvLoadingPlaceContact = null;
        target.tvLoadingPlaceMobile = null;
        target.tvLoadingPlaceAddress = null;
        target.tvReceiptPlaceContact = null;
        target.tvReceiptPlaceMobile = null;
        target.tvReceiptPlaceAddress = null;
        target.tvFreightAmount = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvVehicleCount = null;
        target.tvVehicleType = null;
        target.tvVehicleLength = null;
        target.tvLoadingFee = null;
        target.tvUnloadFee = null;
        target.tvLoadingStart = null;
        target.tvLoadingEnd = null;
        target.tvLossPrice = null;
        target.tvLossNumber = null;
        target.tvRemark = null;

        // The listener is removed before backView is dropped, since the listener holds the
        // activity.
        backView.setOnClickListener(null);
        backView = null;

        // The base class releases its own bindings last.
        super.unbind();
    }
}
