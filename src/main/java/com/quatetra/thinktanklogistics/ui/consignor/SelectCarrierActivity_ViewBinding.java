/*
 * Connects a SelectCarrierActivity to its inflated layout. The constructor fills the title and the
 * recycler fields and sends clicks on the back icon and on the submit text to onViewClicked.
 * unbind clears the fields and detaches both listeners, and a second unbind throws.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class SelectCarrierActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SelectCarrierActivity target;

  /**
   * The two click views are kept here because the activity has no field for them, and unbind still
   * has to reach them.
   */
  private View viewLeft;

  private View viewSubmit;

  @UiThread
  public SelectCarrierActivity_ViewBinding(final SelectCarrierActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    // These listeners are debounced together: after one tap, further taps on either view are
    // ignored until the posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarrierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes that refer to the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // The base class runs last, after this class's own bindings are released.
    super.unbind();
  }
}
