/*
 * Wires VerifyInformationActivity's view fields to the views in its layout, routes clicks to its
 * onViewClicked, and later clears all of this. The constructor lets the base class bind first,
 * then looks up each view by id in source, casts it where a type is required, and stores it on the
 * target. The submit text, the four rows rlOne to rlFour and the left icon also receive a
 * debouncing click listener, and each of these views is kept in a private field. unbind reverses
 * the wiring: it nulls every target field, detaches the six listeners and then hands over to the
 * base class. It can run only once per binding.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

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

public class VerifyInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields. Setting it to null marks this binding as
   * already cleared.
   */
  private VerifyInformationActivity target;

  /**
   * The clickable views are held here as well as on the target because iv_left has no target
   * field. This lets unbind detach every listener without going through the activity.
   */
  private View viewTvSubmit;

  private View viewRlOne;

  private View viewRlTwo;

  private View viewRlThree;

  private View viewRlFour;

  private View viewIvLeft;

  @UiThread
  public VerifyInformationActivity_ViewBinding(final VerifyInformationActivity target, View source) {
    // Runs first so the base class binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from source or the view has
    // another type. The quoted description becomes part of that error message.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The lookup and the cast are separate here because the same View is needed twice: as the
    // typed field, and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run. A double tap in the same frame therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the activity must tell the sources apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.ivVerifyStauts = Utils.findRequiredViewAsType(source, R.id.iv_verify_stauts, "field 'ivVerifyStauts'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
    target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
    target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
    // Uses the same lookup, cast, keep and listen pattern as tv_submit, applied to the first row.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    viewRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivAddTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_two, "field 'ivAddTwo'", ImageView.class);
    target.tvVerifyTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_two_status, "field 'tvVerifyTwoStatus'", TextView.class);
    target.llAddTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_two, "field 'llAddTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTvOne = Utils.findRequiredViewAsType(source, R.id.ll_tv_one, "field 'llTvOne'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivAddThreeImg = Utils.findRequiredViewAsType(source, R.id.iv_add_three_img, "field 'ivAddThreeImg'", ImageView.class);
    target.tvVerifyThreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_three_status, "field 'tvVerifyThreeStatus'", TextView.class);
    target.llAddThreeImg = Utils.findRequiredViewAsType(source, R.id.ll_add_three_img, "field 'llAddThreeImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onViewClicked'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    viewRlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivAddFour = Utils.findRequiredViewAsType(source, R.id.iv_add_four, "field 'ivAddFour'", ImageView.class);
    target.tvVerifyFourStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_four_status, "field 'tvVerifyFourStatus'", TextView.class);
    target.llAddFour = Utils.findRequiredViewAsType(source, R.id.ll_add_four, "field 'llAddFour'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
    target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    viewRlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.etConsignorName = Utils.findRequiredViewAsType(source, R.id.et_consignor_name, "field 'etConsignorName'", EditText.class);
    target.llConsignorName = Utils.findRequiredViewAsType(source, R.id.ll_consignor_name, "field 'llConsignorName'", LinearLayout.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.llLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_name, "field 'llLegalPersonName'", LinearLayout.class);
    target.etLegalIdcard = Utils.findRequiredViewAsType(source, R.id.et_legal_idcard, "field 'etLegalIdcard'", EditText.class);
    target.llLegalIdcard = Utils.findRequiredViewAsType(source, R.id.ll_legal_idcard, "field 'llLegalIdcard'", LinearLayout.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.llContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'llContactPhone'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.vEt = Utils.findRequiredView(source, R.id.v_et, "field 'vEt'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Looked up only for its click. No field is assigned on the target, and a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyInformationActivity target = this.target;
    // Blocks a second unbind, which would otherwise fail when it calls methods on the view fields
    // that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.tvTitleBar = null;
    target.tvSubmit = null;
    target.ivVerifyStauts = null;
    target.ivOne = null;
    target.ivAddOneImg = null;
    target.tvVerifyOneStatus = null;
    target.llAddOneImg = null;
    target.rlOne = null;
    target.ivTwo = null;
    target.ivAddTwo = null;
    target.tvVerifyTwoStatus = null;
    target.llAddTwo = null;
    target.rlTwo = null;
    target.llOne = null;
    target.llTvOne = null;
    target.ivThree = null;
    target.ivAddThreeImg = null;
    target.tvVerifyThreeStatus = null;
    target.llAddThreeImg = null;
    target.rlThree = null;
    target.ivFour = null;
    target.ivAddFour = null;
    target.tvVerifyFourStatus = null;
    target.llAddFour = null;
    target.rlFour = null;
    target.llTwo = null;
    target.etConsignorName = null;
    target.llConsignorName = null;
    target.etLegalPersonName = null;
    target.llLegalPersonName = null;
    target.etLegalIdcard = null;
    target.llLegalIdcard = null;
    target.etContact = null;
    target.llContact = null;
    target.etContactPhone = null;
    target.llContactPhone = null;
    target.etAddress = null;
    target.llAddress = null;
    target.vEt = null;
    target.tvRemark = null;
    target.etRemark = null;

    // Each anonymous listener captures target. Detaching the listeners stops the views from
    // keeping the activity reachable after unbind.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewRlThree.setOnClickListener(null);
    viewRlThree = null;
    viewRlFour.setOnClickListener(null);
    viewRlFour = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // Called last, so the base class clears its fields after this subclass has cleared its own.
    super.unbind();
  }
}
