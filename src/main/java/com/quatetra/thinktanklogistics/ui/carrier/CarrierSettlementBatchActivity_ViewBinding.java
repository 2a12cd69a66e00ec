/*
 * Binds the title, list, select icon and select label, and routes the back arrow, select icon,
 * select label and submit button to onViewClicked. unbind nulls the fields, removes the four
 * listeners and rejects a second call.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

/**
 * Binds the batch settlement views and routes the four clickable views to onViewClicked.
 */
public class CarrierSettlementBatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarrierSettlementBatchActivity target;

  /**
   * These four are kept only so unbind can remove their listeners.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View tvSubmitView;

  private View ivLeftView;

  @UiThread
  public CarrierSettlementBatchActivity_ViewBinding(final CarrierSettlementBatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups make a missing id fail at bind time.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the ivSelect field and its click listener; castView checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the label, cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is only clickable, not a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierSettlementBatchActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then the listeners.
    target.tvTitleBar = null;
    target.recyclerView = null;
    target.ivSelect = null;
    target.tvSelect = null;

    // Removing listeners drops each view's reference to the activity.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    // Base binding released last.
    super.unbind();
  }
}
