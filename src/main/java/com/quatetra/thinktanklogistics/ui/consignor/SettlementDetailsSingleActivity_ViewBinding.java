/*
 * Binds the settlement screen's views to the activity's fields and wires the back icon and the
 * apply button to onViewClicked. The constructor looks up each id in the given source view with
 * required lookups, so a layout missing any of these ids makes binding fail instead of leaving a
 * field null. The two clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears every field, removes those listeners, then lets the base class release
 * its own bindings.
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

public class SettlementDetailsSingleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the bindings as already released, so a second unbind
   * throws.
   */
  private SettlementDetailsSingleActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View ivLeftView;

  private View applyForInvoiceView;

  @UiThread
  public SettlementDetailsSingleActivity_ViewBinding(final SettlementDetailsSingleActivity target,
      View source) {
    // The base class binds its own views first, then this constructor fills the subclass's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The description names both the field and the click method; it appears in the error raised if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener lets quick repeated taps reach onViewClicked only once, so a
    // double tap does not finish twice or send the confirm request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // No type cast is needed here because the field is declared as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice' and method 'onViewClicked'");
    target.tvApplyForInvoice = Utils.castView(view, R.id.tv_apply_for_invoice, "field 'tvApplyForInvoice'", TextView.class);
    applyForInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllTaxAmountHint = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount_hint, "field 'tvAllTaxAmountHint'", TextView.class);
    target.tvAllTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_tax_amount, "field 'tvAllTaxAmount'", TextView.class);
    target.llOrderConfirm = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm, "field 'llOrderConfirm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettlementDetailsSingleActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.recyclerView = null;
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

    // The listeners are detached because the anonymous classes hold the final target reference.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    applyForInvoiceView.setOnClickListener(null);
    applyForInvoiceView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
