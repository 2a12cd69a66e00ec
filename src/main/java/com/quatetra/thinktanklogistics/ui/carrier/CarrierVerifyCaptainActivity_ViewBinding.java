/*
 * Butter Knife binding for CarrierVerifyCaptainActivity. The constructor resolves each view field
 * from the inflated layout by id and checks its type. It wires the back arrow, the rows rl_one to
 * rl_three and the submit button to onViewClicked through debounced listeners. Those five clicked
 * views are also held here so unbind can remove their listeners. unbind nulls every view field it
 * set on the activity, then detaches the clicked views, then lets the base binding clear its own
 * views; calling it twice throws.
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

public class CarrierVerifyCaptainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CarrierVerifyCaptainActivity target;

  /**
   * The clicked views are kept only for unbind, which detaches each one's listener. rl_four has a
   * field but no click binding, so it is not among them.
   */
  private View viewIvLeft;

  private View viewRlOne;

  private View viewRlTwo;

  private View viewRlThree;

  private View viewTvSubmit;

  @UiThread
  public CarrierVerifyCaptainActivity_ViewBinding(final CarrierVerifyCaptainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused holder for each view that gets both a field and a listener.
    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or the view has a different class, so the layout and the field types must stay in
    // step.
    target.llTvOne = Utils.findRequiredViewAsType(source, R.id.ll_tv_one, "field 'llTvOne'", LinearLayout.class);
    // view_line is bound as a TextView, so the view with that id in the layout must be one, or
    // binding fails.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvZizhisc = Utils.findRequiredViewAsType(source, R.id.tv_zizhisc, "field 'tvZizhisc'", TextView.class);
    target.ivVerifyStauts = Utils.findRequiredViewAsType(source, R.id.iv_verify_stauts, "field 'ivVerifyStauts'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
    target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llAddTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_two, "field 'llAddTwo'", LinearLayout.class);
    target.ivAddTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_two, "field 'ivAddTwo'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvVerifyTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_two_status, "field 'tvVerifyTwoStatus'", TextView.class);
    target.llAddThreeImg = Utils.findRequiredViewAsType(source, R.id.ll_add_three_img, "field 'llAddThreeImg'", LinearLayout.class);
    target.ivAddThreeImg = Utils.findRequiredViewAsType(source, R.id.iv_add_three_img, "field 'ivAddThreeImg'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvVerifyThreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_three_status, "field 'tvVerifyThreeStatus'", TextView.class);
    target.llAddFour = Utils.findRequiredViewAsType(source, R.id.ll_add_four, "field 'llAddFour'", LinearLayout.class);
    target.ivAddFour = Utils.findRequiredViewAsType(source, R.id.iv_add_four, "field 'ivAddFour'", ImageView.class);
    // rl_four is bound only as a field; unlike rl_one to rl_three it gets no click listener here.
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvVerifyFourStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_four_status, "field 'tvVerifyFourStatus'", TextView.class);
    target.llLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_name, "field 'llLegalPersonName'", LinearLayout.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.llLegalIdcard = Utils.findRequiredViewAsType(source, R.id.ll_legal_idcard, "field 'llLegalIdcard'", LinearLayout.class);
    target.etLegalIdcard = Utils.findRequiredViewAsType(source, R.id.et_legal_idcard, "field 'etLegalIdcard'", EditText.class);
    target.llPermitPhoto = Utils.findRequiredViewAsType(source, R.id.ll_permit_photo, "field 'llPermitPhoto'", LinearLayout.class);
    target.etPermitPhoto = Utils.findRequiredViewAsType(source, R.id.et_permit_photo, "field 'etPermitPhoto'", EditText.class);
    // The back arrow is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is looked up once with findRequiredView and then cast, so the same view serves as
    // the rlOne field and as a click source.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    viewRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    viewRlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit tap also goes to onViewClicked, which tells the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarrierVerifyCaptainActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy of target because this.target is already null.
    target.llTvOne = null;
    target.viewLine = null;
    target.tvTitleBar = null;
    target.tvZizhisc = null;
    target.ivVerifyStauts = null;
    target.llOne = null;
    target.llAddOneImg = null;
    target.ivAddOneImg = null;
    target.rlOne = null;
    target.ivOne = null;
    target.tvVerifyOneStatus = null;
    target.llTwo = null;
    target.llAddTwo = null;
    target.ivAddTwo = null;
    target.rlTwo = null;
    target.ivTwo = null;
    target.tvVerifyTwoStatus = null;
    target.llAddThreeImg = null;
    target.ivAddThreeImg = null;
    target.rlThree = null;
    target.ivThree = null;
    target.tvVerifyThreeStatus = null;
    target.llAddFour = null;
    target.ivAddFour = null;
    target.rlFour = null;
    target.ivFour = null;
    target.tvVerifyFourStatus = null;
    target.llLegalPersonName = null;
    target.etLegalPersonName = null;
    target.llLegalIdcard = null;
    target.etLegalIdcard = null;
    target.llPermitPhoto = null;
    target.etPermitPhoto = null;
    target.tvSubmit = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewRlThree.setOnClickListener(null);
    viewRlThree = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    // The base binding's own unbind runs last.
    super.unbind();
  }
}
