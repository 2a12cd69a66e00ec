/*
 * Connects a VehicleOrderListActivity to its inflated layout. The constructor fills the activity's
 * bound fields and routes clicks on eight views to onViewClicked: back, customer service, order
 * more and the five state tabs. ivRight and the five tab layouts are both fields and click
 * targets, so each is found once with findRequiredView and then cast. Every click view is also
 * kept in a field of this class, because unbind detaches its listener after clearing the
 * activity's fields.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class VehicleOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a repeated unbind finds null and throws.
   */
  private VehicleOrderListActivity target;
  /**
   * The eight click views are held here, apart from the activity, so unbind can remove their
   * listeners.
   */
  private View viewLeft;
  private View viewRight;
  private View viewOrderMore;
  private View viewTook;
  private View viewForLoading;
  private View viewForDelivery;
  private View viewForSigned;
  private View viewAbnormal;

  @UiThread
  public VehicleOrderListActivity_ViewBinding(final VehicleOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back icon is a click target only and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    // All eight listeners share Butterknife's debounce: after a tab tap, a tap on back or another
    // tab is dropped until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The description names both uses, so a missing view is reported for the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    // castView fails unless the view found above is an ImageView.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_consignor_name, "field 'tvConsignorName'", TextView.class);
    // Like the back icon, order more is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_order_more, "method 'onViewClicked'");
    viewOrderMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_date, "field 'tvGoodsDate'", TextView.class);
    target.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
    target.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
    // Each of the five tabs follows the same pattern as ivRight: one lookup, a cast to
    // LinearLayout, then a listener.
    view = Utils.findRequiredView(source, R.id.ll_took, "field 'llTook' and method 'onViewClicked'");
    target.llTook = Utils.castView(view, R.id.ll_took, "field 'llTook'", LinearLayout.class);
    viewTook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count texts next to each tab are plain fields, with no click handling.
    target.tvTook = Utils.findRequiredViewAsType(source, R.id.tv_took, "field 'tvTook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_loading, "field 'llForLoading' and method 'onViewClicked'");
    target.llForLoading = Utils.castView(view, R.id.ll_for_loading, "field 'llForLoading'", LinearLayout.class);
    viewForLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForLoading = Utils.findRequiredViewAsType(source, R.id.tv_for_loading, "field 'tvForLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_delivery, "field 'llForDelivery' and method 'onViewClicked'");
    target.llForDelivery = Utils.castView(view, R.id.ll_for_delivery, "field 'llForDelivery'", LinearLayout.class);
    viewForDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForDelivery = Utils.findRequiredViewAsType(source, R.id.tv_for_delivery, "field 'tvForDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_for_signed, "field 'llForSigned' and method 'onViewClicked'");
    target.llForSigned = Utils.castView(view, R.id.ll_for_signed, "field 'llForSigned'", LinearLayout.class);
    viewForSigned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvForSigned = Utils.findRequiredViewAsType(source, R.id.tv_for_signed, "field 'tvForSigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_abnormal, "field 'llAbnormal' and method 'onViewClicked'");
    target.llAbnormal = Utils.castView(view, R.id.ll_abnormal, "field 'llAbnormal'", LinearLayout.class);
    viewAbnormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    // The list is found last; the order of lookups does not matter, because each one is
    // independent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is set back to null here, seventeen in all.
    target.tvTitleBar = null;
    target.ivRight = null;
    target.tvConsignorName = null;
    target.tvGoodsDate = null;
    target.tvLoadingPlaceAddress = null;
    target.tvReceiptPlaceAddress = null;
    target.llTook = null;
    target.tvTook = null;
    target.llForLoading = null;
    target.tvForLoading = null;
    target.llForDelivery = null;
    target.tvForDelivery = null;
    target.llForSigned = null;
    target.tvForSigned = null;
    target.llAbnormal = null;
    target.tvAbnormal = null;
    target.recyclerView = null;

    // Every click view loses its listener and its reference; without this the views would keep the
    // activity reachable through the anonymous classes.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewOrderMore.setOnClickListener(null);
    viewOrderMore = null;
    viewTook.setOnClickListener(null);
    viewTook = null;
    viewForLoading.setOnClickListener(null);
    viewForLoading = null;
    viewForDelivery.setOnClickListener(null);
    viewForDelivery = null;
    viewForSigned.setOnClickListener(null);
    viewForSigned = null;
    viewAbnormal.setOnClickListener(null);
    viewAbnormal = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
