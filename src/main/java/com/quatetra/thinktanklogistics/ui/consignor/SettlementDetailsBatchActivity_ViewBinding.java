/*
 * Connects the settlement activity's fields to the views in its layout and sends clicks on four
 * views to onViewClicked; unbind undoes this. The constructor looks up each required view by id
 * and casts it to the field's type. For each of the four clickable views it keeps a reference so
 * that unbind can detach the listener later. unbind clears the activity's fields, removes the
 * listeners and then calls the base class, and a second call throws.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class SettlementDetailsBatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is set to null by unbind and doubles as the "already unbound" marker checked there.
   */
  private SettlementDetailsBatchActivity target;

  /**
   * These view references are kept only so that unbind can remove the click listeners.
   */
  private View ivSelectView;

  private View tvSelectView;

  private View tvApplyForInvoiceView;

  private View ivLeftView;

  @UiThread
  public SettlementDetailsBatchActivity_ViewBinding(final SettlementDetailsBatchActivity target,
      View source) {
    // The base class binds its own views first, before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A separate find and cast are needed because this view is used both as a field and as a click
    // source. The description string appears in the error if the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast is checked against TextView, the field's declared type, whatever the id name
    // suggests.
    target.ivSelectInvoice = Utils.findRequiredViewAsType(source, R.id.iv_select_invoice, "field 'ivSelectInvoice'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rg3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg3'", RadioGroup.class);
    target.tvTaxAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount_hint, "field 'tvTaxAmountHint'", TextView.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
    // The field is a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice' and method 'onViewClicked'");
    target.tvApplyForInvoice = Utils.castView(view, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice'", TextView.class);
    tvApplyForInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllTaxAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount_hint, "field 'tvAllTaxAmountHint'", TextView.class);
    target.tvAllTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount, "field 'tvAllTaxAmount'", TextView.class);
    target.llOrderConfirm = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm, "field 'llOrderConfirm'", RelativeLayout.class);
    // iv_left has no field in the activity; only its click listener and the reference kept for
    // unbind are set up.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementDetailsBatchActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.recyclerView = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.ivSelectInvoice = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.tvInvoiceType = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rg2 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rg3 = null;
    target.tvTaxAmountHint = null;
    target.tvTaxAmount = null;
    target.vLine = null;
    target.tvApplyForInvoice = null;
    target.tvAllTaxAmountHint = null;
    target.tvAllTaxAmount = null;
    target.llOrderConfirm = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvApplyForInvoiceView.setOnClickListener(null);
    tvApplyForInvoiceView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    // The base class is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
