/*
 * Butter Knife binding for DriverFrequentListActivity. It looks up the title, the right-hand add
 * button and the list. It sends taps on the add button and on the back arrow through debounced
 * listeners to onViewClicked. unbind clears those three fields and both listeners, and throws if
 * it is called a second time.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class DriverFrequentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriverFrequentListActivity target;

  private View viewTvRight;

  private View viewIvLeft;

  @UiThread
  public DriverFrequentListActivity_ViewBinding(final DriverFrequentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // tv_right is both a field, whose text and visibility the activity sets, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back arrow is bound for clicks only; it has no field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverFrequentListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvRight = null;
    target.recyclerView = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // The base binding is cleared after this class's own views and listeners.
    super.unbind();
  }
}
