/*
 * Binds PlaceDetailAreaActivity's views for ButterKnife. The constructor finds the title, search
 * view, map and list by id and stores them in the activity's fields; a missing view raises an
 * exception naming the field. Clicks on iv_left and tv_cancel both go to onViewClicked through a
 * debouncing listener, which ignores rapid repeat taps. unbind can run only once: it nulls the
 * fields and removes the click listeners, and a second call throws.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quatetra.thinktanklogistics.R;

public class PlaceDetailAreaActivity_ViewBinding implements Unbinder {
  private PlaceDetailAreaActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewIvLeft;

  private View viewTvCancel;

  @UiThread
  public PlaceDetailAreaActivity_ViewBinding(final PlaceDetailAreaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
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
    PlaceDetailAreaActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.searchview = null;
    target.mMapView = null;
    target.recyclerView = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
