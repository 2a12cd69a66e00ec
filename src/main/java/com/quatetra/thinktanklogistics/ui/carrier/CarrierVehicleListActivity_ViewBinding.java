/*
 * Generated ButterKnife binding for the vehicle list activity. Its constructor looks up the
 * required views by id and stores them in the activity's fields. It also routes taps on the add
 * and back views to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, then lets the base binding release its own.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierVehicleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * target stays set until unbind, and a null value marks the binding as already cleared.
   */
  private CarrierVehicleListActivity target;

  private View viewTvRight;

  private View viewIvLeft;

  @UiThread
  public CarrierVehicleListActivity_ViewBinding(final CarrierVehicleListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once and cast, while iv_left
    // is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops a tap that arrives while another one is still being handled,
    // so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierVehicleListActivity target = this.target;
    // A second unbind call fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.llMain = null;

    // Removing the listeners stops the kept views from still reaching the activity after unbind.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    super.unbind();
  }
}
