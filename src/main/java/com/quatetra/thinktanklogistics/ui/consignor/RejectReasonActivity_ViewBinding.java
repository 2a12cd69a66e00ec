/*
 * Binds RejectReasonActivity's title and list fields from source and routes clicks on the back and
 * submit views to onViewClicked. unbind clears the fields and detaches both listeners, and it
 * fails if called twice.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class RejectReasonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RejectReasonActivity target;

  /**
   * Neither clickable view is an activity field, so these references are how unbind reaches them
   * to remove their listeners.
   */
  private View leftView;

  private View submitView;

  @UiThread
  public RejectReasonActivity_ViewBinding(final RejectReasonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RejectReasonActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is released only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
