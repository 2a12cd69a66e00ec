/*
 * Connects ChangePwActivity to its layout by finding the required views and storing them in the
 * activity's fields. Five tappable views get a debouncing listener that calls onViewClicked with
 * the tapped view, so the activity's switch on the view id picks the action. Each listener view is
 * also kept here so unbind can detach it. unbind nulls all nine fields, removes the five listeners
 * and then calls the superclass, and it throws if called a second time.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

public class ChangePwActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the bindings as
   * released.
   */
  private ChangePwActivity target;

  private View ivLeftView;

  private View tvGetVerificationCodeView;

  private View ivShowPwView;

  private View ivNewShowPwView;

  private View tvRegisterView;

  @UiThread
  public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same instance is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onViewClicked can tell the sources apart by id.
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pw, "field 'ivShowPw' and method 'onViewClicked'");
    target.ivShowPw = Utils.castView(view, R.id.iv_show_pw, "field 'ivShowPw'", ImageView.class);
    ivShowPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_show_pw, "field 'ivNewShowPw' and method 'onViewClicked'");
    target.ivNewShowPw = Utils.castView(view, R.id.iv_new_show_pw, "field 'ivNewShowPw'", ImageView.class);
    ivNewShowPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'etNewPw'", EditText.class);
    // tv_register has no field in the activity; it is only a click target and is kept in
    // tvRegisterView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; the view references held in this class stay
    // usable until each one is detached.
    target.tvTitleBar = null;
    target.ivLeft = null;
    target.etPhone = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.ivShowPw = null;
    target.etPw = null;
    target.ivNewShowPw = null;
    target.etNewPw = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    ivShowPwView.setOnClickListener(null);
    ivShowPwView = null;
    ivNewShowPwView.setOnClickListener(null);
    ivNewShowPwView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    // The superclass unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
