/*
 * Connects FahuoFragment's fields to views in the given view tree, and wires nineteen of those
 * views to the fragment's single onViewClicked handler. The constructor looks up each id in
 * source, casts the view to the field's widget type and assigns it into the fragment. For each
 * clickable view it also keeps the view in a private field of its own. A missing id or a wrong
 * widget type makes the constructor throw, so the layout and these lookups must agree. unbind may
 * run once after construction: it nulls the fragment's fields, then uses the private copies to
 * detach the click listeners.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

/**
 * Implements Unbinder so the owner can release these bindings through the library's common
 * interface.
 */
public class FahuoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private FahuoFragment target;

  /**
   * This field and the eighteen below hold each clickable view apart from the fragment's own
   * field. unbind nulls the fragment fields before it detaches listeners, and it still needs these
   * references to do so.
   */
  private View tvConsignorView;

  private View tvSelectLoadingView;

  private View tvSelectReceiptView;

  private View tvPayView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View goodsNameView;

  private View vehicleTypeView;

  private View vehicleLengthView;

  private View tvLoadingStartView;

  private View tvLoadingEndView;

  private View orderDeadlineView;

  private View everyVehicleOrdersOpenView;

  private View ivEveryVehicleOrdersOpenView;

  private View lossOpenView;

  private View ivLossOpenView;

  private View lossTypeView;

  private View tvHtnrView;

  private View tvNextView;

  /**
   * Must run on the main thread. The quoted description strings are used only in the exception
   * text when a lookup or cast fails.
   */
  @UiThread
  public FahuoFragment_ViewBinding(final FahuoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field,
    // and stored for unbind.
    View view;
    // Lookups run in this order and each one throws on its own, so if several ids are missing only
    // the first one is reported.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The id does not match the field name here: tablayout is filled from
    // tl_optional_courses_indicator.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_optional_courses_indicator, "field 'tablayout'", TabLayout.class);
    // Clickable views take two steps instead of findRequiredViewAsType. findRequiredView returns
    // an untyped View that can be kept for unbind, and castView then checks it against TextView
    // for the fragment field.
    view = Utils.findRequiredView(source, R.id.tv_consignor, "field 'tvConsignor' and method 'onViewClicked'");
    target.tvConsignor = Utils.castView(view, R.id.tv_consignor, "field 'tvConsignor'", TextView.class);
    tvConsignorView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind removes the listener. The library's debouncing base class drops a repeat click that
    // arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nineteen listeners call this same method and pass the clicked view, so the handler
        // can tell them apart only by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_loading, "field 'tvSelectLoading' and method 'onViewClicked'");
    target.tvSelectLoading = Utils.castView(view, R.id.tv_select_loading, "field 'tvSelectLoading'", TextView.class);
    tvSelectLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLoading and vReceipt are bound as plain View with no cast, so any widget type at these ids
    // is accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The address, mobile and contact text views for loading and receipt are only bound; none of
    // them gets a listener.
    target.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
    target.tvLoadingPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_mobile, "field 'tvLoadingPlaceMobile'", TextView.class);
    target.tvLoadingPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_contact, "field 'tvLoadingPlaceContact'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_receipt, "field 'tvSelectReceipt' and method 'onViewClicked'");
    target.tvSelectReceipt = Utils.castView(view, R.id.tv_select_receipt, "field 'tvSelectReceipt'", TextView.class);
    tvSelectReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vReceipt = Utils.findRequiredView(source, R.id.v_receipt, "field 'vReceipt'");
    target.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
    target.tvReceiptPlaceContact = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_contact, "field 'tvReceiptPlaceContact'", TextView.class);
    target.tvReceiptPlaceMobile = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_mobile, "field 'tvReceiptPlaceMobile'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName' and method 'onViewClicked'");
    target.goodsName = Utils.castView(view, R.id.goods_name, "field 'goodsName'", TextView.class);
    goodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goodsPrice, like the other EditText fields here, gets no listener, so only the fragment's
    // own code reacts to its text.
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vehicle_type, "field 'vehicleType' and method 'onViewClicked'");
    target.vehicleType = Utils.castView(view, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    vehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_length, "field 'vehicleLength' and method 'onViewClicked'");
    target.vehicleLength = Utils.castView(view, R.id.vehicle_length, "field 'vehicleLength'", TextView.class);
    vehicleLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", EditText.class);
    target.loadingFee = Utils.findRequiredViewAsType(source, R.id.loading_fee, "field 'loadingFee'", EditText.class);
    target.unloadFee = Utils.findRequiredViewAsType(source, R.id.unload_fee, "field 'unloadFee'", EditText.class);
    target.vehicleCount = Utils.findRequiredViewAsType(source, R.id.vehicle_count, "field 'vehicleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_loading_start, "field 'tvLoadingStart' and method 'onViewClicked'");
    target.tvLoadingStart = Utils.castView(view, R.id.tv_loading_start, "field 'tvLoadingStart'", TextView.class);
    tvLoadingStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_end, "field 'tvLoadingEnd' and method 'onViewClicked'");
    target.tvLoadingEnd = Utils.castView(view, R.id.tv_loading_end, "field 'tvLoadingEnd'", TextView.class);
    tvLoadingEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_deadline, "field 'orderDeadline' and method 'onViewClicked'");
    target.orderDeadline = Utils.castView(view, R.id.order_deadline, "field 'orderDeadline'", TextView.class);
    orderDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text and the image for this option are separate clickable views with separate ids. Each
    // one sends its own view to onViewClicked. The same holds for lossOpen and ivLossOpen below.
    view = Utils.findRequiredView(source, R.id.every_vehicle_orders_open, "field 'everyVehicleOrdersOpen' and method 'onViewClicked'");
    target.everyVehicleOrdersOpen = Utils.castView(view, R.id.every_vehicle_orders_open, "field 'everyVehicleOrdersOpen'", TextView.class);
    everyVehicleOrdersOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_every_vehicle_orders_open, "field 'ivEveryVehicleOrdersOpen' and method 'onViewClicked'");
    // Cast to ImageView rather than TextView. It is one of only two such clickable fields, the
    // other being ivLossOpen.
    target.ivEveryVehicleOrdersOpen = Utils.castView(view, R.id.iv_every_vehicle_orders_open, "field 'ivEveryVehicleOrdersOpen'", ImageView.class);
    ivEveryVehicleOrdersOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.everyVehicleOrders = Utils.findRequiredViewAsType(source, R.id.every_vehicle_orders, "field 'everyVehicleOrders'", EditText.class);
    target.llEveryVehicleOrders = Utils.findRequiredViewAsType(source, R.id.ll_every_vehicle_orders, "field 'llEveryVehicleOrders'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loss_open, "field 'lossOpen' and method 'onViewClicked'");
    target.lossOpen = Utils.castView(view, R.id.loss_open, "field 'lossOpen'", TextView.class);
    lossOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loss_open, "field 'ivLossOpen' and method 'onViewClicked'");
    target.ivLossOpen = Utils.castView(view, R.id.iv_loss_open, "field 'ivLossOpen'", ImageView.class);
    ivLossOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loss_type, "field 'lossType' and method 'onViewClicked'");
    target.lossType = Utils.castView(view, R.id.loss_type, "field 'lossType'", TextView.class);
    lossTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lossNumber = Utils.findRequiredViewAsType(source, R.id.loss_number, "field 'lossNumber'", EditText.class);
    target.llLossOpen = Utils.findRequiredViewAsType(source, R.id.ll_loss_open, "field 'llLossOpen'", LinearLayout.class);
    target.lossPrice = Utils.findRequiredViewAsType(source, R.id.loss_price, "field 'lossPrice'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The checkbox gets no listener, so changes to its checked state are not reported to the
    // fragment through this class.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_htnr, "field 'tvHtnr' and method 'onViewClicked'");
    target.tvHtnr = Utils.castView(view, R.id.tv_htnr, "field 'tvHtnr'", TextView.class);
    tvHtnrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNext is the last clickable view bound; like the rest, it uses the shared onViewClicked
    // rather than a handler of its own.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FahuoFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the target was already
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the fragment reachable for the field resets below.
    this.target = null;

    // Nulling every fragment field stops the fragment from holding these views. Reading any of
    // these fields after unbind yields null.
    target.tvTitleBar = null;
    target.ivLeft = null;
    target.tablayout = null;
    target.tvConsignor = null;
    target.tvSelectLoading = null;
    target.vLoading = null;
    target.tvLoadingPlaceAddress = null;
    target.tvLoadingPlaceMobile = null;
    target.tvLoadingPlaceContact = null;
    target.ll2 = null;
    target.tvSelectReceipt = null;
    target.vReceipt = null;
    target.tvReceiptPlaceAddress = null;
    target.tvReceiptPlaceContact = null;
    target.tvReceiptPlaceMobile = null;
    target.ll3 = null;
    target.tvPay = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.vehicleType = null;
    target.vehicleLength = null;
    target.freightPrice = null;
    target.loadingFee = null;
    target.unloadFee = null;
    target.vehicleCount = null;
    target.tvLoadingStart = null;
    target.tvLoadingEnd = null;
    target.orderDeadline = null;
    target.everyVehicleOrdersOpen = null;
    target.ivEveryVehicleOrdersOpen = null;
    target.everyVehicleOrders = null;
    target.llEveryVehicleOrders = null;
    target.lossOpen = null;
    target.ivLossOpen = null;
    target.lossType = null;
    target.lossNumber = null;
    target.llLossOpen = null;
    target.lossPrice = null;
    target.remark = null;
    target.checkbox = null;
    target.tvHtnr = null;
    target.tvNext = null;

    // Removing each listener drops the reference to the fragment that the anonymous class holds.
    // The stored field is then nulled so this binding no longer holds the view either.
    tvConsignorView.setOnClickListener(null);
    tvConsignorView = null;
    tvSelectLoadingView.setOnClickListener(null);
    tvSelectLoadingView = null;
    tvSelectReceiptView.setOnClickListener(null);
    tvSelectReceiptView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    goodsNameView.setOnClickListener(null);
    goodsNameView = null;
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;
    vehicleLengthView.setOnClickListener(null);
    vehicleLengthView = null;
    tvLoadingStartView.setOnClickListener(null);
    tvLoadingStartView = null;
    tvLoadingEndView.setOnClickListener(null);
    tvLoadingEndView = null;
    orderDeadlineView.setOnClickListener(null);
    orderDeadlineView = null;
    everyVehicleOrdersOpenView.setOnClickListener(null);
    everyVehicleOrdersOpenView = null;
    ivEveryVehicleOrdersOpenView.setOnClickListener(null);
    ivEveryVehicleOrdersOpenView = null;
    lossOpenView.setOnClickListener(null);
    lossOpenView = null;
    ivLossOpenView.setOnClickListener(null);
    ivLossOpenView = null;
    lossTypeView.setOnClickListener(null);
    lossTypeView = null;
    tvHtnrView.setOnClickListener(null);
    tvHtnrView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
