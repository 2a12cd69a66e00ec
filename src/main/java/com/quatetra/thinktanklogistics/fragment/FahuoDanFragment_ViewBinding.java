/*
 * Connects FahuoDanFragment's annotated fields to views in its layout and sends clicks on iv_right
 * and tv_settlement_batch to its onViewClicked. The constructor finds each view by id, checks its
 * type and stores it on the fragment. unbind reverses this by clearing those fields and the two
 * click listeners. It can run only once per binding.
 */
package com.quatetra.thinktanklogistics.fragment;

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

public class FahuoDanFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; null after unbind.
   */
  private FahuoDanFragment target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View viewIvRight;

  private View viewTvSettlementBatch;

  @UiThread
  public FahuoDanFragment_ViewBinding(final FahuoDanFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing from the layout or the view has
    // another type.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // This view is looked up and cast in separate steps because it is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener drops further clicks until the main thread has run after the first,
    // so a quick double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rootTitle = Utils.findRequiredViewAsType(source, R.id.root_title, "field 'rootTitle'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlHintView = Utils.findRequiredViewAsType(source, R.id.rl_hint_view, "field 'rlHintView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_batch, "field 'tv_settlement_batch' and method 'onViewClicked'");
    target.tv_settlement_batch = Utils.castView(view, R.id.tv_settlement_batch, "field 'tv_settlement_batch'", TextView.class);
    viewTvSettlementBatch = view;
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
    FahuoDanFragment target = this.target;
    // A second call throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rootTitle = null;
    target.tablayout = null;
    target.recyclerView = null;
    target.rlHintView = null;
    target.tv_settlement_batch = null;

    // Removing the listeners stops clicks from reaching a fragment that is no longer bound.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvSettlementBatch.setOnClickListener(null);
    viewTvSettlementBatch = null;
  }
}
