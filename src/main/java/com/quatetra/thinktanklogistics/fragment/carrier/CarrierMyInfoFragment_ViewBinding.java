/*
 * Wires the fragment's views to its fields and its click handler when constructed with the
 * fragment and its root view, then undoes all of that in unbind. Each lookup fails fast if the
 * layout lacks the id or the view has the wrong type. Thirteen clickable views all forward to the
 * fragment's single onViewClicked, which tells them apart by view id. The private View fields
 * exist only so unbind can detach those listeners later. Construction must come first; unbind may
 * run only once, because it clears target and a second call throws.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;

public class CarrierMyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private CarrierMyInfoFragment target;

  /**
   * These thirteen references are kept only so unbind can remove their click listeners; four of
   * them (balance, freeze, bank account, recommender list) have no matching field on the fragment.
   */
  private View leftIconView;
  private View rightIconView;
  private View avatarBgView;
  private View myFrequentView;
  private View carrierVehicleView;
  private View carrierDriverView;
  private View verifyView;
  private View feedbackView;
  private View customerServiceView;
  private View balanceView;
  private View freezeView;
  private View bankAccountView;
  private View recommenderListView;

  @UiThread
  public CarrierMyInfoFragment_ViewBinding(CarrierMyInfoFragment target, View source) {
    // The target is stored before any lookup so the anonymous listeners below and unbind share the
    // same fragment reference.
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it; the quoted description
    // only names the field in the error raised when the view is missing or of another type.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    View view;
    // For a view that is both a field and a click source, the raw view is fetched once, cast for
    // the field, kept in a private field for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the fragment's switch on view id
        // decides what happens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // vMy and vMyLine are stored as plain View, so no cast is done and any view type under those
    // ids is accepted.
    target.vMy = Utils.findRequiredView(source, R.id.v_my, "field 'vMy'");
    view = Utils.findRequiredView(source, R.id.iv_avatar_bg, "field 'ivAvatarBg' and method 'onViewClicked'");
    target.ivAvatarBg = Utils.castView(view, R.id.iv_avatar_bg, "field 'ivAvatarBg'", RoundedImageView.class);
    avatarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels from here down are bound for display only; clicks on them reach
    // onViewClicked only through the enclosing rows that get listeners.
    target.ivVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_verify_status, "field 'ivVerifyStatus'", ImageView.class);
    target.tvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'tvMyTitleName'", TextView.class);
    target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.vMyLine = Utils.findRequiredView(source, R.id.v_my_line, "field 'vMyLine'");
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.ivMyFrequent = Utils.findRequiredViewAsType(source, R.id.iv_my_frequent, "field 'ivMyFrequent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_frequent, "field 'rlMyFrequent' and method 'onViewClicked'");
    target.rlMyFrequent = Utils.castView(view, R.id.rl_my_frequent, "field 'rlMyFrequent'", RelativeLayout.class);
    myFrequentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarrierVehicle = Utils.findRequiredViewAsType(source, R.id.iv_carrier_vehicle, "field 'ivCarrierVehicle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_carrier_vehicle, "field 'rlMyCarrierVehicle' and method 'onViewClicked'");
    target.rlMyCarrierVehicle = Utils.castView(view, R.id.rl_my_carrier_vehicle, "field 'rlMyCarrierVehicle'", RelativeLayout.class);
    carrierVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarrierDriver = Utils.findRequiredViewAsType(source, R.id.iv_carrier_driver, "field 'ivCarrierDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_carrier_driver, "field 'rlMyCarrierDriver' and method 'onViewClicked'");
    target.rlMyCarrierDriver = Utils.castView(view, R.id.rl_my_carrier_driver, "field 'rlMyCarrierDriver'", RelativeLayout.class);
    carrierDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyVerify = Utils.findRequiredViewAsType(source, R.id.iv_my_verify, "field 'ivMyVerify'", ImageView.class);
    target.tvVerifyRole = Utils.findRequiredViewAsType(source, R.id.tv_verify_role, "field 'tvVerifyRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_verify, "field 'rlMyVerify' and method 'onViewClicked'");
    target.rlMyVerify = Utils.castView(view, R.id.rl_my_verify, "field 'rlMyVerify'", RelativeLayout.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyFeedback = Utils.findRequiredViewAsType(source, R.id.iv_my_feedback, "field 'ivMyFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_feedback, "field 'rlMyFeedback' and method 'onViewClicked'");
    target.rlMyFeedback = Utils.castView(view, R.id.rl_my_feedback, "field 'rlMyFeedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyContactCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_my_contact_customer_service, "field 'ivMyContactCustomerService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_contact_customer_service, "field 'rlMyContactCustomerService' and method 'onViewClicked'");
    target.rlMyContactCustomerService = Utils.castView(view, R.id.rl_my_contact_customer_service, "field 'rlMyContactCustomerService'", RelativeLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewMessageUnread is bound as a plain View with no listener.
    target.viewMessageUnread = Utils.findRequiredView(source, R.id.view_message_unread, "field 'viewMessageUnread'");
    // ll_balance is bound for its click only: the fragment gets no field, so balanceView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The freeze, bank account and recommender list rows follow the same click-only pattern as the
    // balance row.
    view = Utils.findRequiredView(source, R.id.ll_freeze, "method 'onViewClicked'");
    freezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_account, "method 'onViewClicked'");
    bankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_recommender_list, "method 'onViewClicked'");
    recommenderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind call
    // hits the null check and throws instead of touching views again.
    CarrierMyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment outlive its view without holding on to the old
    // view tree.
    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.vMy = null;
    target.ivAvatarBg = null;
    target.ivVerifyStatus = null;
    target.tvMyTitleName = null;
    target.ivLv = null;
    target.tvLv = null;
    target.rlLv = null;
    target.tvLoginName = null;
    target.vMyLine = null;
    target.tvBalance = null;
    target.tvFreeze = null;
    target.ivMyFrequent = null;
    target.rlMyFrequent = null;
    target.ivCarrierVehicle = null;
    target.rlMyCarrierVehicle = null;
    target.ivCarrierDriver = null;
    target.rlMyCarrierDriver = null;
    target.ivMyVerify = null;
    target.tvVerifyRole = null;
    target.rlMyVerify = null;
    target.ivMyFeedback = null;
    target.rlMyFeedback = null;
    target.ivMyContactCustomerService = null;
    target.rlMyContactCustomerService = null;
    target.viewMessageUnread = null;

    // Removing each listener drops the anonymous class that captured target, so the old views no
    // longer reach the fragment; this needs every private view field to be non-null, which the
    // constructor ensures.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    avatarBgView.setOnClickListener(null);
    avatarBgView = null;
    myFrequentView.setOnClickListener(null);
    myFrequentView = null;
    carrierVehicleView.setOnClickListener(null);
    carrierVehicleView = null;
    carrierDriverView.setOnClickListener(null);
    carrierDriverView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    freezeView.setOnClickListener(null);
    freezeView = null;
    bankAccountView.setOnClickListener(null);
    bankAccountView = null;
    recommenderListView.setOnClickListener(null);
    recommenderListView = null;
  }
}
