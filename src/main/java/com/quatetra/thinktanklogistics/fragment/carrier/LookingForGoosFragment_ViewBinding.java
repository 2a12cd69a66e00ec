/*
 * Wires a LookingForGoosFragment to the views of its layout and later releases them. The
 * constructor finds each view by ID and casts it into the matching fragment field. Taps on the
 * loading label, receipt label and route button go to the fragment's onViewClicked through
 * debounced listeners. unbind nulls every field and detaches those three listeners; it works once
 * and throws on a second call.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class LookingForGoosFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LookingForGoosFragment target;

  /**
   * These three view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View loadingView;

  private View receiptView;

  private View selectLinsView;

  @UiThread
  public LookingForGoosFragment_ViewBinding(final LookingForGoosFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_optional_courses_indicator, "field 'tablayout'", TabLayout.class);
    target.ivXToX = Utils.findRequiredViewAsType(source, R.id.iv_x_to_x, "field 'ivXToX'", ImageView.class);
    // Fetched untyped so the same view can be cast into the field and also given a listener. If
    // the ID is missing from the layout, findRequiredView throws with the field and method named
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_loading, "field 'tvLoading' and method 'onViewClicked'");
    target.tvLoading = Utils.castView(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    loadingView = view;
    // Debouncing lets only the first of a burst of quick taps through. The tapped view is passed
    // on, and onViewClicked picks its action from the view's ID, so all three views can share one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt' and method 'onViewClicked'");
    target.tvReceipt = Utils.castView(view, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    receiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_lins, "field 'ivSelectLins' and method 'onViewClicked'");
    target.ivSelectLins = Utils.castView(view, R.id.iv_select_lins, "field 'ivSelectLins'", ImageView.class);
    selectLinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHintView = Utils.findRequiredViewAsType(source, R.id.rl_hint_view, "field 'rlHintView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingForGoosFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rootTitle = null;
    target.tablayout = null;
    target.ivXToX = null;
    target.tvLoading = null;
    target.tvReceipt = null;
    target.ivSelectLins = null;
    target.recyclerView = null;
    target.rlHintView = null;

    // Removing the listeners means these views no longer reach the fragment through the anonymous
    // classes that capture it.
    loadingView.setOnClickListener(null);
    loadingView = null;
    receiptView.setOnClickListener(null);
    receiptView = null;
    selectLinsView.setOnClickListener(null);
    selectLinsView = null;
  }
}
