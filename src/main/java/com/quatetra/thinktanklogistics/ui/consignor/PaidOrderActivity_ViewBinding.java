/*
 * Binds PaidOrderActivity's title, tab layout, list, apply bar and radio button to the layout and
 * routes clicks on iv_left, tv_right and tv_apply to onViewClicked. The three clickable views are
 * kept in fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class PaidOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaidOrderActivity target;

  /**
   * iv_left and tv_apply only carry listeners; tv_right is both a field and a click target.
   */
  private View viewLeft;

  private View viewRight;

  private View viewApply;

  @UiThread
  public PaidOrderActivity_ViewBinding(final PaidOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    // Debounced, so taps that arrive before the posted reset collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // The view already found for the listener is cast to TextView, so one lookup fills tvRight and
    // takes the clicks.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    // rb3 gets no listener. The activity only reads its checked state when posting invoice
    // applications.
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaidOrderActivity target = this.target;
    // Nulling target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields are cleared so the activity stops referencing the layout.
    target.tvTitleBar = null;
    target.tvRight = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.llApply = null;
    target.rb3 = null;

    // Each listener is removed before its field is set to null, since afterwards there is no
    // handle left to detach it.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewApply.setOnClickListener(null);
    viewApply = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
