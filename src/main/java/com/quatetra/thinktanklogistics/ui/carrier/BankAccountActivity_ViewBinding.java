/*
 * Binds the views of a bank-account screen's layout into fields of a BankAccountActivity and sends
 * clicks on four of those views to its single onViewClicked handler. The constructor looks up
 * every view by id in the given root view. It then stores each clickable view in a field of its
 * own. unbind reverses this by clearing the activity's fields and detaching the listeners, and it
 * works only once per binding. The base binding is set up before this class's work in the
 * constructor and torn down after it in unbind.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class BankAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankAccountActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after the activity's references are nulled.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvSubmitView;

  private View tvAddAccountView;

  @UiThread
  public BankAccountActivity_ViewBinding(BankAccountActivity target, View source) {
    // Runs first so the base binding's own fields are bound before this subclass binds its fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source; the string names the field so
    // the error says which binding failed.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    View view;
    // The view is assigned inline so the same View object can get the listener and be saved;
    // castView throws if it is not an ImageView.
    target.ivLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'"), R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four click bindings call the same method, so onViewClicked must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccountOpeningBranch = Utils.findRequiredViewAsType(source, R.id.et_account_opening_branch, "field 'etAccountOpeningBranch'", EditText.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountOpeningBranch = Utils.findRequiredViewAsType(source, R.id.tv_account_opening_branch, "field 'tvAccountOpeningBranch'", TextView.class);
    target.tvSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'"), R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.llAccountOpeningBranch = Utils.findRequiredViewAsType(source, R.id.ll_account_opening_branch, "field 'llAccountOpeningBranch'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_gr = Utils.findRequiredViewAsType(source, R.id.rb_gr, "field 'rb_gr'", RadioButton.class);
    target.rb_qy = Utils.findRequiredViewAsType(source, R.id.rb_qy, "field 'rb_qy'", RadioButton.class);
    target.llRecycler = Utils.findRequiredViewAsType(source, R.id.ll_recycler, "field 'llRecycler'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.llAccountHint = Utils.findRequiredViewAsType(source, R.id.ll_account_hint, "field 'llAccountHint'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // tv_add_account has no field on the activity; only its click handler is bound, and the view
    // is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_add_account, "method 'onViewClicked'");
    tvAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and the field nulled before anything else, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    BankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references.
    target.tvTitleBar = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.etAccountNumber = null;
    target.etBankName = null;
    target.etAccountName = null;
    target.etAccountOpeningBranch = null;
    target.tvAccountNumber = null;
    target.tvBankName = null;
    target.tvAccountName = null;
    target.tvAccountOpeningBranch = null;
    target.tvSubmit = null;
    target.vBottom = null;
    target.llAccountOpeningBranch = null;
    target.rg = null;
    target.rb_gr = null;
    target.rb_qy = null;
    target.llRecycler = null;
    target.recyclerView = null;
    target.llAccountHint = null;
    target.llAccount = null;

    // Listeners are removed through the stored views because tvAddAccountView has no activity
    // field and the other fields were just nulled.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAddAccountView.setOnClickListener(null);
    tvAddAccountView = null;

    // The base bindings are cleared last, mirroring the constructor, where they were set up first.
    super.unbind();
  }
}
