/*
 * Binds MyFragment's views from an inflated layout and routes their clicks back to it, then undoes
 * both in unbind. The constructor looks up each required id under source, stores typed views into
 * the fragment's fields, and gives each of sixteen clickable ids a DebouncingOnClickListener that
 * calls target.onViewClicked. It keeps its own reference to every clickable view, so unbind can
 * clear their listeners even for views the fragment has no field for, such as the wallet or verify
 * rows. unbind works only once: it nulls target first, and any later call throws
 * IllegalStateException.
 */
package com.quatetra.thinktanklogistics.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and this null value is what marks the binding as already cleared.
     */
    private MyFragment target;

    /**
     * These references are held only so unbind can detach each listener; where the fragment also
     * has a field, it points to the same view.
     */
    private View ivLeftView;
    private View ivRightView;
    private View ivAvatarBgView;
    private View rlMyConsignorListView;
    private View rlMyConsignorAgentView;
    private View rlMyWalletView;
    private View rlMyCarrierListView;
    private View rlMyVerifyView;
    private View rlMyInvoiceView;
    private View rlMyAddressView;
    private View rlMyConsignorUserListView;
    private View rlMyFeedbackView;
    private View rlMyContactCustomerServiceView;
    private View linearlayoutView;
    private View linearlayout2View;
    private View rlBankAccountView;

    /**
     * Must run on the main thread after the layout is inflated; a required lookup fails when an id
     * is absent from source, and the quoted field or method name appears in the error.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        // Looked up untyped first because the same view both fills a field and gets a listener;
        // castView then checks that it really is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset on the main thread, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar_bg, "field 'ivAvatarBg' and method 'onViewClicked'");
        target.ivAvatarBg = Utils.castView(view, R.id.iv_avatar_bg, "field 'ivAvatarBg'", RoundedImageView.class);
        ivAvatarBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener, so the lookup and cast happen in a single call.
        target.ivVerifyStatus = Utils.findRequiredViewAsType(source, R.id.iv_verify_status, "field 'ivVerifyStatus'", ImageView.class);
        target.tvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'tvMyTitleName'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_consignor_list, "field 'rlMyConsignorList' and method 'onViewClicked'");
        target.rlMyConsignorList = Utils.castView(view, R.id.rl_my_consignor_list, "field 'rlMyConsignorList'", RelativeLayout.class);
        rlMyConsignorListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_consignor_agent, "field 'rlMyConsignorAgent' and method 'onViewClicked'");
        target.rlMyConsignorAgent = Utils.castView(view, R.id.rl_my_consignor_agent, "field 'rlMyConsignorAgent'", RelativeLayout.class);
        rlMyConsignorAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept as a plain View, matching the fragment field, since only its visibility is changed.
        target.viewMessageUnread = Utils.findRequiredView(source, R.id.view_message_unread, "field 'viewMessageUnread'");
        // From here on the rows have no fragment field, so only the listener is bound and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onViewClicked'");
        rlMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_carrier_list, "method 'onViewClicked'");
        rlMyCarrierListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_verify, "method 'onViewClicked'");
        rlMyVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_invoice, "method 'onViewClicked'");
        rlMyInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_address, "method 'onViewClicked'");
        rlMyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_consignor_user_list, "method 'onViewClicked'");
        rlMyConsignorUserListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_feedback, "method 'onViewClicked'");
        rlMyFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_contact_customer_service, "method 'onViewClicked'");
        rlMyContactCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout, "method 'onViewClicked'");
        linearlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout2, "method 'onViewClicked'");
        linearlayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_account, "method 'onViewClicked'");
        rlBankAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call through to this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the thirteen fields set in the constructor, so the fragment holds no view
        // references after unbind.
        target.tvTitleBar = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.ivAvatarBg = null;
        target.ivVerifyStatus = null;
        target.tvMyTitleName = null;
        target.tvMyName = null;
        target.tvMyPhone = null;
        target.tvBalance = null;
        target.tvFreeze = null;
        target.rlMyConsignorList = null;
        target.rlMyConsignorAgent = null;
        target.viewMessageUnread = null;

        // Each listener is removed before the reference is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivAvatarBgView.setOnClickListener(null);
        ivAvatarBgView = null;
        rlMyConsignorListView.setOnClickListener(null);
        rlMyConsignorListView = null;
        rlMyConsignorAgentView.setOnClickListener(null);
        rlMyConsignorAgentView = null;
        rlMyWalletView.setOnClickListener(null);
        rlMyWalletView = null;
        rlMyCarrierListView.setOnClickListener(null);
        rlMyCarrierListView = null;
        rlMyVerifyView.setOnClickListener(null);
        rlMyVerifyView = null;
        rlMyInvoiceView.setOnClickListener(null);
        rlMyInvoiceView = null;
        rlMyAddressView.setOnClickListener(null);
        rlMyAddressView = null;
        rlMyConsignorUserListView.setOnClickListener(null);
        rlMyConsignorUserListView = null;
        rlMyFeedbackView.setOnClickListener(null);
        rlMyFeedbackView = null;
        rlMyContactCustomerServiceView.setOnClickListener(null);
        rlMyContactCustomerServiceView = null;
        linearlayoutView.setOnClickListener(null);
        linearlayoutView = null;
        linearlayout2View.setOnClickListener(null);
        linearlayout2View = null;
        rlBankAccountView.setOnClickListener(null);
        rlBankAccountView = null;
    }
}
