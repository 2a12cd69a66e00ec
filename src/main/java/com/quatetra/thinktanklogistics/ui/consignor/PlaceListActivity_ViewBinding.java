/*
 * Binds PlaceListActivity's views for ButterKnife on top of the base screen's bindings: the super
 * constructor binds the inherited views first. The title, both title-bar icons and the list are
 * found by id, and a missing one raises an exception naming it. The icons are stored in fields and
 * also have their clicks routed to onViewClicked through a debouncing listener. unbind clears this
 * class's fields and listeners, throws if called a second time, and finishes with the base unbind.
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

public class PlaceListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaceListActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public PlaceListActivity_ViewBinding(final PlaceListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // One lookup serves both the ivLeft field and its click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.recyclerView = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;

    // Called last, so the base bindings are cleared only after this class's own.
    super.unbind();
  }
}
