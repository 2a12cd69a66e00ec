/*
 * Binds the add-user screen. The constructor stores the name field in the activity and sends
 * clicks on both the delete icon and the add text to the one onViewClicked method, which tells
 * them apart by view id. unbind clears the field, detaches both listeners and throws if called a
 * second time.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class ConsignorUserAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorUserAddActivity target;

  /**
   * Held only so unbind can remove its listener; the same holds for tvAddConsignorUserView.
   */
  private View ivDeleteView;

  private View tvAddConsignorUserView;

  @UiThread
  public ConsignorUserAddActivity_ViewBinding(final ConsignorUserAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAddConsignorUser = Utils.findRequiredViewAsType(source, R.id.et_add_consignor_user, "field 'etAddConsignorUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteView = view;
    // DebouncingOnClickListener merges clicks that come in quick succession into one, which keeps
    // a fast double tap on add from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_consignor_user, "method 'onViewClicked'");
    tvAddConsignorUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignorUserAddActivity target = this.target;
    // A null target means unbind has already run. target is cleared before the fields, so any
    // repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddConsignorUser = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvAddConsignorUserView.setOnClickListener(null);
    tvAddConsignorUserView = null;

    super.unbind();
  }
}
