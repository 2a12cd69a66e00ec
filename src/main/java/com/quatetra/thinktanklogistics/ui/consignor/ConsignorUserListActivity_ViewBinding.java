/*
 * Binds the user list screen. The constructor finds the title, the list and both side icons by id
 * and stores each in the activity. The two icons serve as both fields and click targets: each is
 * cast to ImageView and wired to onViewClicked. unbind clears the four fields, detaches both
 * listeners and throws if run twice.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class ConsignorUserListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorUserListActivity target;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public ConsignorUserListActivity_ViewBinding(final ConsignorUserListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both, so an
    // error from a missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it, so a layout using
    // another type for iv_left fails here rather than on first use.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignorUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call to unbind hits the check above.
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.recyclerView = null;
    target.ivRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
