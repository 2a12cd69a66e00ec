/*
 * Binds MarkerActivity's title text and map view into its fields and sends clicks on the back icon
 * to onViewClicked(), which takes no argument, so the clicked view is not passed on. unbind clears
 * both fields and removes the back-icon listener. It can run only once, because target is then
 * null and a further call throws.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quatetra.thinktanklogistics.R;

public class MarkerActivity_ViewBinding implements Unbinder {
  private MarkerActivity target;

  private View leftView;

  @UiThread
  public MarkerActivity_ViewBinding(final MarkerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // Throws if R.id.map is missing from source or is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.mMapView = null;

    // The listener captures target, so detaching it lets the activity be freed. leftView is the
    // only handle, since no activity field holds iv_left.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
