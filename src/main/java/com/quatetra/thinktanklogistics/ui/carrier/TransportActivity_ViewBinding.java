/*
 * Connects `TransportActivity`'s annotated fields and its left-icon click to the views of an
 * inflated layout. The constructor looks up each id and stores the view in the target's field. It
 * also keeps a reference to the clicked view so that `unbind` can detach its listener. `unbind`
 * reverses this: it clears the fields and the listener, then hands off to the parent binding,
 * which ran first in the constructor.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class TransportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransportActivity target;

  private View ivLeftView;

  @UiThread
  public TransportActivity_ViewBinding(TransportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvLoadingPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_loading_place_address, "field 'tvLoadingPlaceAddress'", TextView.class);
    target.tvReceiptPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place_address, "field 'tvReceiptPlaceAddress'", TextView.class);
    target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
    target.receiptTime = Utils.findRequiredViewAsType(source, R.id.receipt_time, "field 'receiptTime'", TextView.class);
    target.vehicle_number = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicle_number'", TextView.class);
    // The left icon is bound only for its click, not as a field. It is stored here so that
    // `unbind` can remove the listener it sets.
    View view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener drops a tap that arrives while a previous click is still being
    // handled, which avoids repeated back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * This may run only once. A second call finds `target` null and throws, since `target` is
   * cleared before any field is touched.
   */
  @Override
  public void unbind() {
    TransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.webView = null;
    target.no = null;
    target.name = null;
    target.tvLoadingPlaceAddress = null;
    target.tvReceiptPlaceAddress = null;
    target.loadingTime = null;
    target.receiptTime = null;
    target.vehicle_number = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    super.unbind();
  }
}
