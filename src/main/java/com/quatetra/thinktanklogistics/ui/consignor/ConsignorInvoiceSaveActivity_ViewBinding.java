/*
 * Wires the invoice editor's layout into its fields and routes taps on the submit view and the
 * back icon to onViewClicked, which tells them apart by view id. DebouncingOnClickListener ignores
 * further clicks until its re-enable runs on the main looper, so a fast double tap does not post
 * two saves. Unbind nulls the fields, detaches both listeners and then lets the base binding clean
 * up. The clickable views are kept in their own fields for that step.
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

public class ConsignorInvoiceSaveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConsignorInvoiceSaveActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewAddConsignorUser;

  /**
   * The back icon has no field in the activity; this reference exists only for its listener.
   */
  private View viewLeft;

  @UiThread
  public ConsignorInvoiceSaveActivity_ViewBinding(final ConsignorInvoiceSaveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'etInvoiceName'", EditText.class);
    target.etInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_invoice_number, "field 'etInvoiceNumber'", EditText.class);
    target.etInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_address, "field 'etInvoiceAddress'", EditText.class);
    target.etInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'etInvoicePhone'", EditText.class);
    target.etInvoiceBank = Utils.findRequiredViewAsType(source, R.id.et_invoice_bank, "field 'etInvoiceBank'", EditText.class);
    target.etInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.et_invoice_account, "field 'etInvoiceAccount'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The submit view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add_consignor_user, "field 'tvAddConsignorUser' and method 'onViewClicked'");
    target.tvAddConsignorUser = Utils.castView(view, R.id.tv_add_consignor_user, "field 'tvAddConsignorUser'", TextView.class);
    viewAddConsignorUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound for clicks only, unlike the submit view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignorInvoiceSaveActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.etInvoiceName = null;
    target.etInvoiceNumber = null;
    target.etInvoiceAddress = null;
    target.etInvoicePhone = null;
    target.etInvoiceBank = null;
    target.etInvoiceAccount = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etContact = null;
    target.tvAddConsignorUser = null;

    // The listeners capture the activity, so removing them stops the views from referencing it.
    viewAddConsignorUser.setOnClickListener(null);
    viewAddConsignorUser = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;

    super.unbind();
  }
}
