/*
 * Binds MessageActivity's title, tabs and list, and routes the back arrow to onViewClicked. unbind
 * nulls those fields, removes the listener and throws if called twice.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  private View ivLeftView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is missing from the layout.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is not stored as a field, only kept here for unbind.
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
    MessageActivity target = this.target;
    // Repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tablayout = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    // Base binding is released last.
    super.unbind();
  }
}
