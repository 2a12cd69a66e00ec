/*
 * Connects the views of the order detail layout to fields of CarrierConsignorOrderDetailActivity
 * and sends clicks on four of those views to its onViewClicked method. The constructor looks up
 * each id in source and stores the view on the target. For each clickable view it also keeps the
 * view itself, so the listener can be removed later. unbind undoes this: it clears every bound
 * field, detaches the four listeners and then lets the base binding clean up its own part. A
 * binding is built once and may be unbound only once.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierConsignorOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which uses that null to detect a second call.
   */
  private CarrierConsignorOrderDetailActivity target;

  /**
   * The four views that carry click listeners, kept so unbind can detach each one. The other bound
   * views only receive field assignments, so no reference to them is kept here.
   */
  private View contactPhoneView;
  private View phoneBgView;
  private View grabbingView;
  private View leftView;

  /**
   * Calls the base binding first, then resolves each id in source. An id missing from the layout
   * makes its lookup throw, so the layout must contain every view listed here. The description
   * string passed with each lookup names the field or method for that error message.
   */
  @UiThread
  public CarrierConsignorOrderDetailActivity_ViewBinding(CarrierConsignorOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that both fills a field and takes a listener, so the same instance is
    // cast, stored and wired.
    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvConsignmentCount = Utils.findRequiredViewAsType(source, R.id.tv_consignment_count, "field 'tvConsignmentCount'", TextView.class);
    // Looked up as a plain View and cast afterwards, because the uncast view is also kept in
    // contactPhoneView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
    target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    contactPhoneView = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread has
    // run. The tapped view is passed on so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, keep and wire steps as the contact phone text. Tapping either one reaches
    // the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_phone_bg, "field 'ivPhoneBg' and method 'onViewClicked'");
    target.ivPhoneBg = Utils.castView(view, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    phoneBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvContactName'", TextView.class);
    target.goodsStartDate = Utils.findRequiredViewAsType(source, R.id.goods_start_date, "field 'goodsStartDate'", TextView.class);
    target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", TextView.class);
    target.loadingPlaceContact = Utils.findRequiredViewAsType(source, R.id.loading_place_contact, "field 'loadingPlaceContact'", TextView.class);
    target.loadingPlaceMobile = Utils.findRequiredViewAsType(source, R.id.loading_place_mobile, "field 'loadingPlaceMobile'", TextView.class);
    target.tvLoadingPlace = Utils.findRequiredViewAsType(source, R.id.tv_loading_place, "field 'tvLoadingPlace'", TextView.class);
    target.receiptPlaceContact = Utils.findRequiredViewAsType(source, R.id.receipt_place_contact, "field 'receiptPlaceContact'", TextView.class);
    target.receiptPlacePhone = Utils.findRequiredViewAsType(source, R.id.receipt_place_phone, "field 'receiptPlacePhone'", TextView.class);
    target.tvReceiptPlace = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place, "field 'tvReceiptPlace'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvVehicleLength = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_length, "field 'tvVehicleLength'", TextView.class);
    target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freight_amount, "field 'tvFreightAmount'", TextView.class);
    target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
    target.tvUnloadFee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tvUnloadFee'", TextView.class);
    target.tvVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count, "field 'tvVehicleCount'", TextView.class);
    target.tvLoadingStart = Utils.findRequiredViewAsType(source, R.id.tv_loading_start, "field 'tvLoadingStart'", TextView.class);
    target.tvLoadingEnd = Utils.findRequiredViewAsType(source, R.id.tv_loading_end, "field 'tvLoadingEnd'", TextView.class);
    target.tvOrderDeadline = Utils.findRequiredViewAsType(source, R.id.tv_order_deadline, "field 'tvOrderDeadline'", TextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
    target.tvEveryVehicleOrders = Utils.findRequiredViewAsType(source, R.id.tv_every_vehicle_orders, "field 'tvEveryVehicleOrders'", TextView.class);
    target.tvLossType = Utils.findRequiredViewAsType(source, R.id.tv_loss_type, "field 'tvLossType'", TextView.class);
    target.tvVlossNumber = Utils.findRequiredViewAsType(source, R.id.tv_vloss_number, "field 'tvVlossNumber'", TextView.class);
    target.tvLossPrice = Utils.findRequiredViewAsType(source, R.id.tv_loss_price, "field 'tvLossPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The grab button is both a field and a click source, so it follows the same steps: find, cast
    // and store, keep, then wire.
    view = Utils.findRequiredView(source, R.id.tv_grabbing, "field 'tvGrabbing' and method 'onViewClicked'");
    target.tvGrabbing = Utils.castView(view, R.id.tv_grabbing, "field 'tvGrabbing'", TextView.class);
    grabbingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The back arrow is bound only for its click. The activity has no field for it, so leftView is
    // the only reference the binding holds.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once per binding. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    CarrierConsignorOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity, and so a repeated call hits
    // the check above.
    this.target = null;

    // Drops every field reference the constructor assigned, including the phone views and the grab
    // button that also had listeners.
    target.tvTitleBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvLv = null;
    target.tvConsignmentCount = null;
    target.tvContactPhone = null;
    target.ivPhoneBg = null;
    target.tvContactName = null;
    target.goodsStartDate = null;
    target.consignorName = null;
    target.loadingPlaceContact = null;
    target.loadingPlaceMobile = null;
    target.tvLoadingPlace = null;
    target.receiptPlaceContact = null;
    target.receiptPlacePhone = null;
    target.tvReceiptPlace = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvVehicleType = null;
    target.tvVehicleLength = null;
    target.tvFreightAmount = null;
    target.tvLoadingFee = null;
    target.tvUnloadFee = null;
    target.tvVehicleCount = null;
    target.tvLoadingStart = null;
    target.tvLoadingEnd = null;
    target.tvOrderDeadline = null;
    target.tvPaymentMode = null;
    target.tvEveryVehicleOrders = null;
    target.tvLossType = null;
    target.tvVlossNumber = null;
    target.tvLossPrice = null;
    target.tvRemark = null;
    target.tvGrabbing = null;
    target.llBtn = null;

    // Each listener is removed before its view reference is dropped. Each anonymous listener holds
    // the activity, and would otherwise keep it reachable through the view.
    contactPhoneView.setOnClickListener(null);
    contactPhoneView = null;
    phoneBgView.setOnClickListener(null);
    phoneBgView = null;
    grabbingView.setOnClickListener(null);
    grabbingView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    // The base binding clears its own fields last, after this class has finished with target.
    super.unbind();
  }
}
