/*
 * Connects layout views to fields of VerifyEnterpriseActivity and routes clicks on five of them to
 * that activity's single onViewClicked(View) handler. The constructor does every lookup against
 * the source view once, after the base binding has run. unbind later reverses that work: it nulls
 * each field it set, detaches the five listeners it attached, then hands off to the base class.
 * The two calls pair up per target, and unbind is valid only once after construction.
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

public class VerifyEnterpriseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private VerifyEnterpriseActivity target;

  /**
   * Click-wired views are kept here, apart from the target's fields, so unbind can detach their
   * listeners after those fields are nulled; viewIvLeft has no matching target field at all.
   */
  private View viewTvSubmit;

  private View viewRlOne;

  private View viewRlTwo;

  private View viewRlThree;

  private View viewIvLeft;

  /**
   * Must run on the main thread. Each findRequired call throws if the id is absent from source,
   * with the quoted description in its message. castView and the AsType variants also fail when
   * the view is not of the stated class. So a layout change that drops or retypes any of these ids
   * fails when the activity binds, not later.
   */
  @UiThread
  public VerifyEnterpriseActivity_ViewBinding(final VerifyEnterpriseActivity target, View source) {
    // The base binding runs first, so its own fields are set before this subclass's lookups.
    super(target, source);

    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    View view;
    // Found once as a plain View, then cast for the field and reused for the listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // DebouncingOnClickListener filters rapid repeat clicks. All five listeners call the same
    // onViewClicked, which therefore has to tell the source apart by v's id, for example
    // R.id.tv_submit versus R.id.rl_one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVerifyStauts = Utils.findRequiredViewAsType(source, R.id.iv_verify_stauts, "field 'ivVerifyStauts'", ImageView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
    target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
    target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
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
    // rl_four is bound as a field only. Unlike rl_one to rl_three it gets no click listener here,
    // so this binding sends none of its clicks to onViewClicked.
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.etConsignorName = Utils.findRequiredViewAsType(source, R.id.et_consignor_name, "field 'etConsignorName'", EditText.class);
    target.llConsignorName = Utils.findRequiredViewAsType(source, R.id.ll_consignor_name, "field 'llConsignorName'", LinearLayout.class);
    target.etUnifiedSocialCreditIdentifier = Utils.findRequiredViewAsType(source, R.id.et_unified_social_credit_identifier, "field 'etUnifiedSocialCreditIdentifier'", EditText.class);
    target.llUnifiedSocialCreditIdentifier = Utils.findRequiredViewAsType(source, R.id.ll_unified_social_credit_identifier, "field 'llUnifiedSocialCreditIdentifier'", LinearLayout.class);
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
    // vEt is kept as a plain View with no type cast, so any view class at v_et is accepted.
    target.vEt = Utils.findRequiredView(source, R.id.v_et, "field 'vEt'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // iv_left is bound for its click only; the activity gets no field for it, so the saved
    // viewIvLeft is the sole reference used to detach the listener.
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
    // Copying and then clearing this.target before anything else makes a second unbind throw
    // IllegalStateException instead of nulling the fields twice.
    VerifyEnterpriseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field leaves the activity with no references into the view tree that this
    // binding filled in.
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
    target.etUnifiedSocialCreditIdentifier = null;
    target.llUnifiedSocialCreditIdentifier = null;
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

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from the view tree. Removing them and then dropping the saved views breaks that
    // link.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
    viewRlThree.setOnClickListener(null);
    viewRlThree = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // Base bindings are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
