/*
 * Binds the home activity's tab bar and pager from the inflated layout, on top of the base
 * activity's bindings, and clears them again on unbind.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.view.NoScrollViewPager;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class ConsignorHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorHomeActivity target;

  @UiThread
  public ConsignorHomeActivity_ViewBinding(ConsignorHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or a view of another type, fails here with an error that names the field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page_content, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ConsignorHomeActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call. The superclass
    // bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
