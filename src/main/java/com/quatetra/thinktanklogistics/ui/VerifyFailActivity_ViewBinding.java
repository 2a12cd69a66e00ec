/*
 * Binds the verification-failure activity's views. The message text view is stored on the
 * activity, and the delete icon gets a debouncing click listener that calls the activity's
 * no-argument onViewClicked. unbind clears both, and it may be called only once.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

/**
 * 认证失败
 */
public class VerifyFailActivity_ViewBinding implements Unbinder {
  private VerifyFailActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled.
   */
  private View viewIvDelete;

  @UiThread
  public VerifyFailActivity_ViewBinding(final VerifyFailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddConsignorUser = Utils.findRequiredViewAsType(source, R.id.tv_add_consignor_user, "field 'tvAddConsignorUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyFailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddConsignorUser = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
