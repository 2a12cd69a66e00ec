/*
 * Attaches the views of CarrierCompanyVerifyActivity's layout to the activity's fields, sends
 * clicks on six of them to its onViewClicked, and undoes both in unbind. The constructor sets up
 * the base binding first. It then looks up each view by id with Butter Knife's Utils, which throws
 * when a required view is absent or has the wrong type; the quoted description strings only feed
 * those error messages. The clickable views are also kept in this class's own fields so that
 * unbind can detach their listeners later. unbind clears the activity's fields and listeners
 * before the base unbind, and succeeds only once per binding.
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

public class CarrierCompanyVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind tells that the
     * bindings were already released.
     */
    private CarrierCompanyVerifyActivity target;

    /**
     * Views that received a click listener, held only so unbind can remove that listener; there is
     * one per clickable id, six in all.
     */
    private View submitView;
    private View rlOneView;
    private View rlTwoView;
    private View rlThreeView;
    private View rlFourView;
    private View leftView;

    /**
     * Must run on the main thread because it sets listeners on views; source is the root view
     * under which every id below is looked up.
     */
    @UiThread
    public CarrierCompanyVerifyActivity_ViewBinding(CarrierCompanyVerifyActivity target, View source) {
        // The base binding runs first, so its bindings exist before this class adds its own.
        super(target, source);
        this.target = target;

        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        // Reused for each clickable view. Such a view needs both a typed field and a listener, so
        // it is found once with findRequiredView and then cast, instead of going through
        // findRequiredViewAsType.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been re-enabled on the main thread, so a quick double tap on submit reaches
        // onViewClicked once. All six listeners pass the clicked view along, so onViewClicked has
        // to tell them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining id and field names, including ivVerifyStauts, must match the layout and
        // the activity exactly, or the lookup or the assignment fails.
        target.ivVerifyStauts = Utils.findRequiredViewAsType(source, R.id.iv_verify_stauts, "field 'ivVerifyStauts'", ImageView.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
        target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
        target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
        // The four rl rows share the submit handler; castView fails with an error naming rlOne if
        // the layout gives this id a view that is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        rlOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivAddTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_two, "field 'ivAddTwo'", ImageView.class);
        target.tvVerifyTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_two_status, "field 'tvVerifyTwoStatus'", TextView.class);
        target.llAddTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_two, "field 'llAddTwo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
        target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        rlTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        rlThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
        target.ivAddFour = Utils.findRequiredViewAsType(source, R.id.iv_add_four, "field 'ivAddFour'", ImageView.class);
        target.tvVerifyFourStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_four_status, "field 'tvVerifyFourStatus'", TextView.class);
        target.llAddFour = Utils.findRequiredViewAsType(source, R.id.ll_add_four, "field 'llAddFour'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onViewClicked'");
        target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
        rlFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llOne, llTvOne and llTwo are bound for use by the activity but get no listener here.
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);

        // Each form input is bound together with its wrapping LinearLayout, except etPermitNumber,
        // whose container is not bound.
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.llContactName = Utils.findRequiredViewAsType(source, R.id.ll_contact_name, "field 'llContactName'", LinearLayout.class);
        target.etContactPhoneName = Utils.findRequiredViewAsType(source, R.id.et_contact_phone_name, "field 'etContactPhoneName'", EditText.class);
        target.llContactPhoneName = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone_name, "field 'llContactPhoneName'", LinearLayout.class);
        target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
        target.llLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_name, "field 'llLegalPersonName'", LinearLayout.class);
        target.etLegalIdcard = Utils.findRequiredViewAsType(source, R.id.et_legal_idcard, "field 'etLegalIdcard'", EditText.class);
        target.llLegalIdcard = Utils.findRequiredViewAsType(source, R.id.ll_legal_idcard, "field 'llLegalIdcard'", LinearLayout.class);
        target.etCarrierName = Utils.findRequiredViewAsType(source, R.id.et_carrier_name, "field 'etCarrierName'", EditText.class);
        target.llCarrierName = Utils.findRequiredViewAsType(source, R.id.ll_carrier_name, "field 'llCarrierName'", LinearLayout.class);
        target.etUnifiedSocialCreditIdentifier = Utils.findRequiredViewAsType(source, R.id.et_unified_social_credit_identifier, "field 'etUnifiedSocialCreditIdentifier'", EditText.class);
        target.llUnifiedSocialCreditIdentifier = Utils.findRequiredViewAsType(source, R.id.ll_unified_social_credit_identifier, "field 'llUnifiedSocialCreditIdentifier'", LinearLayout.class);
        target.etPermitNumber = Utils.findRequiredViewAsType(source, R.id.et_permit_number, "field 'etPermitNumber'", EditText.class);
        // The back button gets only a listener and no activity field, which is why unbind has no
        // field to clear for it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling this a second time throws IllegalStateException, because the first call leaves
     * this.target null.
     */
    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for the field clearing below, after
        // this.target has been set to null.
        CarrierCompanyVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so every later call sees the bindings as already cleared.
        this.target = null;

        // Nulling these fields removes the activity's references to the views of the released
        // layout; the order follows the constructor's.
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
        target.etContactName = null;
        target.llContactName = null;
        target.etContactPhoneName = null;
        target.llContactPhoneName = null;
        target.etLegalPersonName = null;
        target.llLegalPersonName = null;
        target.etLegalIdcard = null;
        target.llLegalIdcard = null;
        target.etCarrierName = null;
        target.llCarrierName = null;
        target.etUnifiedSocialCreditIdentifier = null;
        target.llUnifiedSocialCreditIdentifier = null;
        target.etPermitNumber = null;

        // Each anonymous listener captures the activity, so removing the listener stops the view
        // from keeping the activity reachable through it.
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

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
