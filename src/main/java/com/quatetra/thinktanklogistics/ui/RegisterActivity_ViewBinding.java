/*
 * Connects RegisterActivity to its layout: the constructor finds eight views for the activity's
 * fields and wires five clickable views to onViewClicked. The code button is both a field and a
 * click target, so it is found once and then cast, rather than looked up twice. Each required
 * lookup throws if the id is missing or the view has the wrong type, naming the field or method in
 * the message. unbind clears all the fields, detaches the five listeners and then calls the
 * parent's unbind; a second call throws IllegalStateException because the target is already null.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners.
   */
  private View viewGetVerificationCode;

  private View viewRegister;

  private View viewContactCustomerService;

  private View viewToLogin;

  private View viewGetTuijianExplain;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // The message names both the field and the method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView before assigning it.
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // Debouncing keeps a double tap from starting two countdowns and sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.etTuijianCode = Utils.findRequiredViewAsType(source, R.id.et_tuijian_code, "field 'etTuijianCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewRegister = view;
    // Debounced for the same reason, so one tap sends one register request.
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
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onViewClicked'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_tuijian_explain, "method 'onViewClicked'");
    viewGetTuijianExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target doubles as the bound flag: null means the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails fast above.
    this.target = null;

    target.etPhone = null;
    // After this, the countdown's finish listener sees null and skips updating the text.
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.etPw = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.tvVersion = null;
    target.etTuijianCode = null;

    // Removing listeners drops their references to the activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewContactCustomerService.setOnClickListener(null);
    viewContactCustomerService = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewGetTuijianExplain.setOnClickListener(null);
    viewGetTuijianExplain = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
