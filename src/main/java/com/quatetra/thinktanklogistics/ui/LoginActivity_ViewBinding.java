/*
 * Connects LoginActivity to its layout: the constructor fills the three view fields and sends
 * clicks on the four action views to onViewClicked, and unbind clears both again. Each lookup is
 * required, so a layout missing one of these ids fails at bind time rather than later.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewLogin;

  private View viewToRegister;

  private View viewForgetPw;

  private View viewContactCustomerService;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding is set up first and released last, in super.unbind.
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewLogin = view;
    // A debouncing listener absorbs rapid repeat taps, so one burst does not trigger two logins or
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onViewClicked'");
    viewToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'onViewClicked'");
    viewForgetPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "method 'onViewClicked'");
    viewContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPw = null;
    target.tvVersion = null;

    // Removing the listeners drops the views' references back to the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewToRegister.setOnClickListener(null);
    viewToRegister = null;
    viewForgetPw.setOnClickListener(null);
    viewForgetPw = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;

    super.unbind();
  }
}
