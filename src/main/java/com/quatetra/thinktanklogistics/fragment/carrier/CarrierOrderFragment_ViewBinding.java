/*
 * Wires a CarrierOrderFragment to the views of its inflated layout and later undoes that wiring.
 * The constructor finds each view by ID, casts it and stores it directly into the fragment's
 * fields. It also hooks the right icon and the settlement-batch label to the fragment's
 * onViewClicked through debounced listeners. unbind nulls those fields and detaches both
 * listeners, and it can run only once per binding.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class CarrierOrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value means the binding has already been released.
   */
  private CarrierOrderFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; settlementBatchView serves
   * the same purpose.
   */
  private View rightView;

  private View settlementBatchView;

  @UiThread
  public CarrierOrderFragment_ViewBinding(final CarrierOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is fetched untyped because it is used twice: cast into the field and given a
    // listener. If the ID is missing from the layout, findRequiredView throws with the field and
    // method named in its message.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    // Debouncing lets only the first of a burst of quick taps reach onViewClicked. The tapped view
    // is passed on so the fragment can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHintView = Utils.findRequiredViewAsType(source, R.id.rl_hint_view, "field 'rlHintView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_batch, "field 'tv_settlement_batch' and method 'onViewClicked'");
    target.tv_settlement_batch = Utils.castView(view, R.id.tv_settlement_batch, "field 'tv_settlement_batch'", TextView.class);
    settlementBatchView = view;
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
    CarrierOrderFragment target = this.target;
    // A second call fails fast instead of writing to a fragment this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rootTitle = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.rlHintView = null;
    target.tv_settlement_batch = null;

    // Detaching the listeners means the views no longer reach the fragment through the anonymous
    // classes that capture it.
    rightView.setOnClickListener(null);
    rightView = null;
    settlementBatchView.setOnClickListener(null);
    settlementBatchView = null;
  }
}
