/*
 * Binds the order history screen's views to its activity. The constructor finds the title text and
 * the list by id and stores them in the activity's fields, then sends clicks on the left icon to
 * onViewClicked. unbind undoes all of this and may run only once: a second call finds target null
 * and throws.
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

public class ConsignorOrderHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorOrderHistoryActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View ivLeftView;

  @UiThread
  public ConsignorOrderHistoryActivity_ViewBinding(final ConsignorOrderHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignorOrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;

    // The listener is removed, not just the reference dropped, so a later click on the view cannot
    // call into an activity whose fields are now null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    super.unbind();
  }
}
