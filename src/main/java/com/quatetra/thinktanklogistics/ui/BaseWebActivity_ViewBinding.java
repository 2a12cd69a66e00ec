/*
 * Binds BaseWebActivity's WebView and title view from the inflated layout and routes taps on the
 * left icon to onViewClicked through a debouncing listener. unbind undoes this by clearing the
 * fields and the listener, and it may run only once.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class BaseWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebActivity target;

  private View ivLeftView;

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // iv_left has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitleBar = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    super.unbind();
  }
}
