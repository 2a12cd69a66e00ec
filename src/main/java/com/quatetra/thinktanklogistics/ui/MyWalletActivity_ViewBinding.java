/*
 * Connects MyWalletActivity to its layout: the constructor finds seven views and stores them in
 * the activity's fields, then wires the back, recharge and withdrawal views to onViewClicked. Each
 * required lookup throws if the id is missing or the view has the wrong type, naming the field or
 * method in the message. unbind reverses the wiring: it clears the fields, detaches the three
 * listeners, then calls the parent's unbind. A second unbind throws IllegalStateException because
 * the target has already been cleared.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWalletActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvLeft;

  private View viewWalletRecharge;

  private View viewWalletWithdrawal;

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvBalanceHint = Utils.findRequiredViewAsType(source, R.id.tv_balance_hint, "field 'tvBalanceHint'", TextView.class);
    target.tvFreezeHint = Utils.findRequiredViewAsType(source, R.id.tv_freeze_hint, "field 'tvFreezeHint'", TextView.class);
    target.tv_b = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tv_b'", TextView.class);
    // One local is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // Debouncing keeps a quick double tap from calling onViewClicked twice, which here could send
    // two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_recharge, "method 'onViewClicked'");
    viewWalletRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_withdrawal, "method 'onViewClicked'");
    viewWalletWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails the null check above.
    this.target = null;

    target.tvTitleBar = null;
    target.tvBalance = null;
    target.tvFreeze = null;
    target.recyclerView = null;
    target.tvBalanceHint = null;
    target.tvFreezeHint = null;
    target.tv_b = null;

    // Detaching listeners drops their references to the activity along with the fields.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewWalletRecharge.setOnClickListener(null);
    viewWalletRecharge = null;
    viewWalletWithdrawal.setOnClickListener(null);
    viewWalletWithdrawal = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
