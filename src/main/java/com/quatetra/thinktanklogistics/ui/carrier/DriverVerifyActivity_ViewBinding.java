/*
 * Binds the views of DriverVerifyActivity's layout into the activity's fields and sends clicks on
 * the submit button, the four rl_ panels and the left icon to the activity's single
 * onViewClicked(View) handler. The constructor looks up each required view in source, casts it and
 * assigns it to the target. unbind() reverses this: it clears the fields, detaches the listeners
 * and then hands over to the base binding. The clickable views are also kept in private fields so
 * their listeners can still be removed after the target's fields are cleared. unbind may run only
 * once, and a second call throws.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class DriverVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private DriverVerifyActivity target;

  /**
   * Kept apart from target.tvSubmit because unbind nulls the target's fields before it detaches
   * the listeners.
   */
  private View submitView;

  private View rlOneView;

  private View rlTwoView;

  private View rlThreeView;

  private View rlFourView;

  private View leftView;

  @UiThread
  public DriverVerifyActivity_ViewBinding(DriverVerifyActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // findRequiredView throws if the id is absent from source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on submit runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so it has to tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.ivVerifyStauts = Utils.findRequiredViewAsType(source, R.id.iv_verify_stauts, "field 'ivVerifyStauts'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
    target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
    target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivAddTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_two, "field 'ivAddTwo'", ImageView.class);
    target.tvVerifyTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_two_status, "field 'tvVerifyTwoStatus'", TextView.class);
    target.llAddTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_two, "field 'llAddTwo'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivAddThreeImg = Utils.findRequiredViewAsType(source, R.id.iv_add_three_img, "field 'ivAddThreeImg'", ImageView.class);
    target.tvVerifyThreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_three_status, "field 'tvVerifyThreeStatus'", TextView.class);
    target.llAddThreeImg = Utils.findRequiredViewAsType(source, R.id.ll_add_three_img, "field 'llAddThreeImg'", LinearLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivAddFour = Utils.findRequiredViewAsType(source, R.id.iv_add_four, "field 'ivAddFour'", ImageView.class);
    target.tvVerifyFourStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_four_status, "field 'tvVerifyFourStatus'", TextView.class);
    target.llAddFour = Utils.findRequiredViewAsType(source, R.id.ll_add_four, "field 'llAddFour'", LinearLayout.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etLegalIdcard = Utils.findRequiredViewAsType(source, R.id.et_legal_idcard, "field 'etLegalIdcard'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    // Each of rl_one to rl_four gets both an activity field and a listener, and all of them lead
    // to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    rlFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is bound only for its click and no activity field holds it, so leftView is the only
    // reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriverVerifyActivity target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null and
    // the calls on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvSubmit = null;
    target.ivVerifyStauts = null;
    target.ivOne = null;
    target.ivAddOneImg = null;
    target.tvVerifyOneStatus = null;
    target.llAddOneImg = null;
    target.ivTwo = null;
    target.ivAddTwo = null;
    target.tvVerifyTwoStatus = null;
    target.llAddTwo = null;
    target.ivThree = null;
    target.ivAddThreeImg = null;
    target.tvVerifyThreeStatus = null;
    target.llAddThreeImg = null;
    target.ivFour = null;
    target.ivAddFour = null;
    target.tvVerifyFourStatus = null;
    target.llAddFour = null;
    target.etLegalPersonName = null;
    target.etLegalIdcard = null;
    target.etContactPhone = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.rlThree = null;
    target.rlFour = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlFourView.setOnClickListener(null);
    rlFourView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    // Called last so the base binding clears its own fields only after this class's cleanup is
    // done.
    super.unbind();
  }
}
