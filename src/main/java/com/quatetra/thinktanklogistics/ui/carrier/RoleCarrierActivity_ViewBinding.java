/*
 * Wires RoleCarrierActivity to its layout. It finds the title view and four click targets by id,
 * and gives each target a debouncing listener that forwards to onViewClicked, which tells them
 * apart by view id. Each target is kept in its own field so unbind can detach its listener, and
 * unbind throws if it runs a second time.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class RoleCarrierActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoleCarrierActivity target;

  /**
   * This field and the three below it are held only so that unbind can remove the listeners set in
   * the constructor.
   */
  private View viewIvLeft;

  private View viewSiji;

  private View viewCdz;

  private View viewWlgs;

  @UiThread
  public RoleCarrierActivity_ViewBinding(final RoleCarrierActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each click target; its value is copied to a field before the next
    // lookup overwrites it.
    View view;
    // The title is the only view stored into the activity; the other four are click targets only.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_siji, "method 'onViewClicked'");
    viewSiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cdz, "method 'onViewClicked'");
    viewCdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_wlgs, "method 'onViewClicked'");
    viewWlgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleCarrierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later call fail at the check above.
    this.target = null;

    target.tvTitleBar = null;

    // Each listener is removed before its field is dropped, so the views keep no reference back to
    // the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewSiji.setOnClickListener(null);
    viewSiji = null;
    viewCdz.setOnClickListener(null);
    viewCdz = null;
    viewWlgs.setOnClickListener(null);
    viewWlgs = null;

    super.unbind();
  }
}
