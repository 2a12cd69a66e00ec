/*
 * Wires RoleActivity to its layout. tvTitleBar and ivLeft are stored on the activity, and nine
 * views, ivLeft plus the gongsi and xxb groups, all send their clicks to the single onViewClicked,
 * which has to tell them apart by view id. Each clickable view is kept in its own field only so
 * unbind can detach its listener. unbind clears the two activity fields, removes all nine
 * listeners and then lets the base class release its bindings. A second call throws.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class RoleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoleActivity target;

  /**
   * One held view per click target; of these, only iv_left is also an activity field.
   */
  private View viewIvLeft;

  private View viewVGongsi;

  private View viewTvGongsi;

  private View viewTvGongsiInfo;

  private View viewVGongsiLogo;

  private View viewTvXxb;

  private View viewTvXxbInfo;

  private View viewVXxb;

  private View viewVXxbLogo;

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // iv_left is looked up once and serves as both ivLeft and a click target.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores a click that arrives before the reset posted by the previous
    // click has run, so rapid taps across these views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four gongsi views, v_gongsi, tv_gongsi, tv_gongsi_info and v_gongsi_logo, each get their
    // own listener calling the same method.
    view = Utils.findRequiredView(source, R.id.v_gongsi, "method 'onViewClicked'");
    viewVGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongsi, "method 'onViewClicked'");
    viewTvGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView fails at bind time with the quoted description if the layout lacks the id,
    // so each of these nine ids must exist in RoleActivity's layout.
    view = Utils.findRequiredView(source, R.id.tv_gongsi_info, "method 'onViewClicked'");
    viewTvGongsiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_gongsi_logo, "method 'onViewClicked'");
    viewVGongsiLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The xxb group is wired the same way: four views route to one method.
    view = Utils.findRequiredView(source, R.id.tv_xxb, "method 'onViewClicked'");
    viewTvXxb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxb_info, "method 'onViewClicked'");
    viewTvXxbInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_xxb, "method 'onViewClicked'");
    viewVXxb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_xxb_logo, "method 'onViewClicked'");
    viewVXxbLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleActivity target = this.target;
    // target is set to null on the first call, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    // Only two activity fields exist to clear; the other seven clickable views are referenced from
    // this class alone.
    target.ivLeft = null;

    // Each listener is removed before its field is set to null, since afterwards there is no
    // handle left to detach it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewVGongsi.setOnClickListener(null);
    viewVGongsi = null;
    viewTvGongsi.setOnClickListener(null);
    viewTvGongsi = null;
    viewTvGongsiInfo.setOnClickListener(null);
    viewTvGongsiInfo = null;
    viewVGongsiLogo.setOnClickListener(null);
    viewVGongsiLogo = null;
    viewTvXxb.setOnClickListener(null);
    viewTvXxb = null;
    viewTvXxbInfo.setOnClickListener(null);
    viewTvXxbInfo = null;
    viewVXxb.setOnClickListener(null);
    viewVXxb = null;
    viewVXxbLogo.setOnClickListener(null);
    viewVXxbLogo = null;

    // The base class's bindings are released after all nine listeners are gone.
    super.unbind();
  }
}
