/*
 * Binds the invoice list's title, back icon and recycler view, and sends taps on the back icon and
 * the add view to onViewClicked. The add view has no field in the activity. Both click listeners
 * are debouncing ones. Unbind clears the fields and listeners before releasing the base binding.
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

public class ConsignorInvoicesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorInvoicesListActivity target;

  /**
   * Held so unbind can remove this view's listener.
   */
  private View viewLeft;

  private View viewAdd;

  @UiThread
  public ConsignorInvoicesListActivity_ViewBinding(final ConsignorInvoicesListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // ivLeft is bound both as a field and as a click source, because initView makes it visible.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // tv_add is a click source only; the activity never refers to it directly.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignorInvoicesListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.recyclerView = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    super.unbind();
  }
}
