/*
 * Connects a SaveGoodsActivity to its inflated layout. The constructor fills the activity's title
 * and two goods inputs and sends clicks on the back icon and on the submit text to onViewClicked.
 * unbind undoes all of this exactly once.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class SaveGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind, which sets it to null; a second unbind then finds null and
   * throws.
   */
  private SaveGoodsActivity target;

  /**
   * Kept only so unbind can remove the listener from the back icon after the activity's fields are
   * cleared.
   */
  private View ivLeftView;

  private View tvSubmitView;

  @UiThread
  public SaveGoodsActivity_ViewBinding(final SaveGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butterknife's Utils fails here when the id is missing or the view has another type, naming
    // the field in its message.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsType = Utils.findRequiredViewAsType(source, R.id.et_goods_type, "field 'etGoodsType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // Both listeners share Butterknife's debounce, so a second tap on either view is dropped until
    // the main thread runs its posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaveGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.etGoodsName = null;
    target.etGoodsType = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
