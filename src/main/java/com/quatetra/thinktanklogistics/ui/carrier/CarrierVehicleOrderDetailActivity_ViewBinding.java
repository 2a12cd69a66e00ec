/*
 * Connects the views of an inflated detail layout to the fields of a
 * CarrierVehicleOrderDetailActivity, and sends clicks on fourteen of those views to the activity's
 * single onViewClicked handler. The constructor looks up each view by resource id, casts it to its
 * declared type and stores it on the activity. For each clickable view it also keeps the view here
 * and installs a debouncing click listener. unbind reverses all of this once: it nulls the
 * activity's fields, removes every listener kept here, and then hands over to the base binding.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding so that views shared with the base activity are bound by the
 * superclass, and only the views declared by the detail activity are handled here.
 */
public class CarrierVehicleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills. It is non-null from construction until unbind, and
   * unbind uses a null value to detect that it has already run.
   */
  private CarrierVehicleOrderDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so that unbind can detach
   * that listener later. Views that only fill an activity field are not kept here.
   */
  private View ivRightView;
  private View ivRight2View;
  private View tvContactPhoneView;
  private View ivPhoneBgView;
  private View tvMoreView;
  private View ivLoadingPhoneView;
  private View ivLoadingAddressView;
  private View ivReceiptPhoneView;
  private View ivReceiptAddressView;
  private View ivPhoneView;
  private View tvBtnEditView;
  private View tvGrabbingView;
  /**
   * Holds the view with id webviewView, which is also stored in the activity's webviewView field.
   * The name here differs from both the id and the activity field.
   */
  private View webviewContainerView;
  /**
   * Holds the view with id iv_left. It is only a click target, because the constructor assigns it
   * to no field on the activity.
   */
  private View ivLeftView;

  /**
   * Must run on the main thread. Any required id missing from source, or any view of the wrong
   * class, makes the lookup helpers throw with the quoted field description, and the constructor
   * stops at that point.
   */
  @UiThread
  public CarrierVehicleOrderDetailActivity_ViewBinding(CarrierVehicleOrderDetailActivity target,
      View source) {
    // Runs first so the base class binds its own views before this class adds the detail screen's
    // views.
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a listener, so each clickable view is
    // looked up only once.
    View view;
    // Looks up and casts in one call. The quoted description appears in the exception message when
    // the id is absent or the view has another type.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // Uses a two-step find-then-cast because the same untyped view is needed both for the typed
    // activity field and for the listener and the binding's own field.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Each listener forwards the clicked view unchanged, so onViewClicked must tell the sources
    // apart, for example by view id. The debouncing base class drops rapid repeat clicks instead
    // of calling doClick for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvConsignmentCount = Utils.findRequiredViewAsType(source, R.id.tv_consignment_count, "field 'tvConsignmentCount'", TextView.class);
    // Stored as a plain View with no cast, so any view class under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
    target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_bg, "field 'ivPhoneBg' and method 'onViewClicked'");
    target.ivPhoneBg = Utils.castView(view, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
    ivPhoneBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binds id tv_carrier_name to the field tvContactName. A search by field name or by id alone
    // will not find this pair.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvContactName'", TextView.class);
    target.goodsStartDate = Utils.findRequiredViewAsType(source, R.id.goods_start_date, "field 'goodsStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.consignorName = Utils.findRequiredViewAsType(source, R.id.consignor_name, "field 'consignorName'", TextView.class);
    target.ivLoadingPlace = Utils.findRequiredViewAsType(source, R.id.iv_loading_place, "field 'ivLoadingPlace'", ImageView.class);
    // The loading and receipt blocks below follow the same pattern: the phone and address icons
    // are clickable, and the contact, phone and place text fields are display-only.
    view = Utils.findRequiredView(source, R.id.iv_loading_phone, "field 'ivLoadingPhone' and method 'onViewClicked'");
    target.ivLoadingPhone = Utils.castView(view, R.id.iv_loading_phone, "field 'ivLoadingPhone'", ImageView.class);
    ivLoadingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadingPlaceContact = Utils.findRequiredViewAsType(source, R.id.loading_place_contact, "field 'loadingPlaceContact'", TextView.class);
    target.loadingPlaceMobile = Utils.findRequiredViewAsType(source, R.id.loading_place_mobile, "field 'loadingPlaceMobile'", TextView.class);
    // The container layouts are cast to RelativeLayout or LinearLayout. Changing their type in the
    // layout XML without changing it here makes binding throw.
    target.llLoadingPlacePlaceName = Utils.findRequiredViewAsType(source, R.id.ll_loading_place_place_name, "field 'llLoadingPlacePlaceName'", RelativeLayout.class);
    target.tvLoadingPlace = Utils.findRequiredViewAsType(source, R.id.tv_loading_place, "field 'tvLoadingPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_loading_address, "field 'ivLoadingAddress' and method 'onViewClicked'");
    target.ivLoadingAddress = Utils.castView(view, R.id.iv_loading_address, "field 'ivLoadingAddress'", ImageView.class);
    ivLoadingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoadingAddress = Utils.findRequiredViewAsType(source, R.id.ll_loading_address, "field 'llLoadingAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_receipt_phone, "field 'ivReceiptPhone' and method 'onViewClicked'");
    target.ivReceiptPhone = Utils.castView(view, R.id.iv_receipt_phone, "field 'ivReceiptPhone'", ImageView.class);
    ivReceiptPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.receiptPlaceContact = Utils.findRequiredViewAsType(source, R.id.receipt_place_contact, "field 'receiptPlaceContact'", TextView.class);
    target.receiptPlacePhone = Utils.findRequiredViewAsType(source, R.id.receipt_place_phone, "field 'receiptPlacePhone'", TextView.class);
    target.llReceiptPlace = Utils.findRequiredViewAsType(source, R.id.ll_receipt_place, "field 'llReceiptPlace'", RelativeLayout.class);
    target.tvReceiptPlace = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place, "field 'tvReceiptPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_receipt_address, "field 'ivReceiptAddress' and method 'onViewClicked'");
    target.ivReceiptAddress = Utils.castView(view, R.id.iv_receipt_address, "field 'ivReceiptAddress'", ImageView.class);
    ivReceiptAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReceiptPlace = Utils.findRequiredViewAsType(source, R.id.iv_receipt_place, "field 'ivReceiptPlace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    target.vehicleOrderNo = Utils.findRequiredViewAsType(source, R.id.vehicle_order_no, "field 'vehicleOrderNo'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.creator_name = Utils.findRequiredViewAsType(source, R.id.creator_name, "field 'creator_name'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.loadingWeight = Utils.findRequiredViewAsType(source, R.id.loading_weight, "field 'loadingWeight'", TextView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
    target.unloadingWeight = Utils.findRequiredViewAsType(source, R.id.unloading_weight, "field 'unloadingWeight'", TextView.class);
    target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
    // The edit and grabbing buttons both go to the same onViewClicked method as the detail icons.
    // They are not handled by separate methods.
    view = Utils.findRequiredView(source, R.id.tv_btn_edit, "field 'tvBtnEdit' and method 'onViewClicked'");
    target.tvBtnEdit = Utils.castView(view, R.id.tv_btn_edit, "field 'tvBtnEdit'", TextView.class);
    tvBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grabbing, "field 'tvGrabbing' and method 'onViewClicked'");
    target.tvGrabbing = Utils.castView(view, R.id.tv_grabbing, "field 'tvGrabbing'", TextView.class);
    tvGrabbingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.driver_name = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driver_name'", TextView.class);
    target.vehicle_number = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicle_number'", TextView.class);
    // These two weighting-note views are bound as ImageView, even though their names match the
    // text fields above them.
    target.loading_weighting_note = Utils.findRequiredViewAsType(source, R.id.loading_weighting_note, "field 'loading_weighting_note'", ImageView.class);
    target.unloading_weighting_note = Utils.findRequiredViewAsType(source, R.id.unloading_weighting_note, "field 'unloading_weighting_note'", ImageView.class);
    // The WebView itself is bound only as a field. Clicks are registered on the separate
    // webviewView, bound next.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.webviewView, "field 'webviewView' and method 'onViewClicked'");
    // Assigned without a cast, so the activity field receives whatever View class the layout
    // declares for this id.
    target.webviewView = view;
    webviewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The description names only the method because this id fills no activity field. Here the view
    // exists only to forward clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set up. A second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled at once, before the activity's fields are
    // cleared.
    CarrierVehicleOrderDetailActivity target = this.target;
    // A null target means an earlier unbind already ran, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later call hit the check above, even if the teardown
    // below fails part way.
    this.target = null;

    // After this block, activity code that reads any of these fields sees null, so it must not
    // touch them once unbinding has happened.
    target.tvTitleBar = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLv = null;
    target.tvLv = null;
    target.tvConsignmentCount = null;
    target.line = null;
    target.tvContactPhone = null;
    target.ivPhoneBg = null;
    target.tvContactName = null;
    target.goodsStartDate = null;
    target.tvMore = null;
    target.consignorName = null;
    target.ivLoadingPlace = null;
    target.ivLoadingPhone = null;
    target.loadingPlaceContact = null;
    target.loadingPlaceMobile = null;
    target.llLoadingPlacePlaceName = null;
    target.tvLoadingPlace = null;
    target.ivLoadingAddress = null;
    target.llLoadingAddress = null;
    target.ivReceiptPhone = null;
    target.receiptPlaceContact = null;
    target.receiptPlacePhone = null;
    target.llReceiptPlace = null;
    target.tvReceiptPlace = null;
    target.ivReceiptAddress = null;
    target.ivReceiptPlace = null;
    target.ivPhone = null;
    target.tvStatus = null;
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
    target.vehicleOrderNo = null;
    target.channel = null;
    target.createTime = null;
    target.creator_name = null;
    target.tvRemark = null;
    target.loadingWeight = null;
    target.loadingTime = null;
    target.unloadingWeight = null;
    target.unloadingTime = null;
    target.tvBtnEdit = null;
    target.tvGrabbing = null;
    target.llBtn = null;
    target.driver_name = null;
    target.vehicle_number = null;
    target.loading_weighting_note = null;
    target.unloading_weighting_note = null;
    target.webView = null;
    // Clears the activity's reference to the clickable container. The listener on that same view
    // is removed separately below through webviewContainerView.
    target.webviewView = null;
    target.llMain = null;

    // Each anonymous listener captured the activity. Removing the listeners stops the views from
    // holding the activity through them, and nulling the fields releases the views held by this
    // binding.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
    ivPhoneBgView.setOnClickListener(null);
    ivPhoneBgView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivLoadingPhoneView.setOnClickListener(null);
    ivLoadingPhoneView = null;
    ivLoadingAddressView.setOnClickListener(null);
    ivLoadingAddressView = null;
    ivReceiptPhoneView.setOnClickListener(null);
    ivReceiptPhoneView = null;
    ivReceiptAddressView.setOnClickListener(null);
    ivReceiptAddressView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvBtnEditView.setOnClickListener(null);
    tvBtnEditView = null;
    tvGrabbingView.setOnClickListener(null);
    tvGrabbingView = null;
    webviewContainerView.setOnClickListener(null);
    webviewContainerView = null;
    // iv_left is the only clickable view whose activity field was never set, so it is cleared only
    // here and not in the block above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    // Called last so the base binding clears its own views and listeners only after this subclass
    // has released its own.
    super.unbind();
  }
}
