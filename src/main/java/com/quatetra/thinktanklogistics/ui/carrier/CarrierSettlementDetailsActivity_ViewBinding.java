/*
 * Butter Knife binding for CarrierSettlementDetailsActivity. The constructor looks up the title,
 * the list and the confirm views in the inflated layout. It routes taps on confirm and on the back
 * arrow through debounced listeners to onViewClicked. The clicked views are kept so unbind can
 * detach their listeners. unbind clears the activity's view fields and may run only once; a second
 * call throws.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

/**
 * Binds the settlement detail views; back and confirm both call onViewClicked(View).
 */
public class CarrierSettlementDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarrierSettlementDetailsActivity target;

  private View tvOrderConfirmView;

  private View ivLeftView;

  @UiThread
  public CarrierSettlementDetailsActivity_ViewBinding(final CarrierSettlementDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_confirm, "field 'tvOrderConfirm' and method 'onViewClicked'");
    target.tvOrderConfirm = Utils.castView(view, R.id.tv_order_confirm, "field 'tvOrderConfirm'", TextView.class);
    // Kept only so unbind can remove this listener.
    tvOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for the back arrow; only its click is bound.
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
    CarrierSettlementDetailsActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;
    target.tvOrderConfirm = null;

    tvOrderConfirmView.setOnClickListener(null);
    tvOrderConfirmView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    // The parent binding is cleared last, after this class's own views.
    super.unbind();
  }
}
