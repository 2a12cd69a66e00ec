/*
 * Connects the views of the vehicle order detail layout to fields of VehicleOrderDetailActivity,
 * and sends clicks on nine of those views to the activity's single onViewClicked method. The
 * constructor first lets the base binding run. It then looks up each required view under source,
 * stores it in the activity and, for clickable views, also keeps it in a private field and
 * attaches a debouncing listener. unbind undoes this in the reverse direction: it clears the
 * activity's fields, detaches and drops every listener, and then lets the base class clear its own
 * bindings. unbind can succeed only once per instance.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class VehicleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses a null here as its sign that the
     * bindings were already cleared.
     */
    private VehicleOrderDetailActivity target;

    /**
     * These nine views are kept apart from the activity's fields so that unbind can still detach
     * their listeners after it has nulled those fields. iv_left has no activity field at all, so
     * viewIvLeft is its only reference.
     */
    private View viewIvRight;
    private View viewTvContactPhone;
    private View viewIvPhoneBg;
    private View viewIvPhone;
    private View viewWebviewView;
    private View viewTvReject;
    private View viewTvSign;
    private View viewLlSc;
    private View viewIvLeft;

    /**
     * source is the root that every lookup searches. A missing id or a view of the wrong class
     * fails the lookup, and the quoted description string names the field or method in that error.
     */
    @UiThread
    public VehicleOrderDetailActivity_ViewBinding(final VehicleOrderDetailActivity target, View source) {
        // Runs before any lookup here, so views shared with the base screen are bound first.
        super(target, source);

        this.target = target;

        // Temporary reused for each view that needs both a field and a click listener, so the
        // lookup happens only once per view.
        View view;
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        // For a view that is both a field and a click target, the lookup is split into
        // findRequiredView and castView. The same View object can then be cast for the field and
        // also kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap doesn't run onViewClicked twice. Each of the nine
        // listeners forwards the clicked view, so onViewClicked must tell the sources apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivLv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'ivLv'", ImageView.class);
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
        target.tvConsignorOrderType = Utils.findRequiredViewAsType(source, R.id.tv_consignor_order_type, "field 'tvConsignorOrderType'", TextView.class);
        target.tvHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_history_count, "field 'tvHistoryCount'", TextView.class);
        target.tvTookCount = Utils.findRequiredViewAsType(source, R.id.tv_took_count, "field 'tvTookCount'", TextView.class);
        // line is bound as a plain View, with no cast and no listener.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // Both the phone text and the two phone images below are clickable, and each one reaches
        // the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
        target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        viewTvContactPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_bg, "field 'ivPhoneBg' and method 'onViewClicked'");
        target.ivPhoneBg = Utils.castView(view, R.id.iv_phone_bg, "field 'ivPhoneBg'", ImageView.class);
        viewIvPhoneBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        viewIvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTransportStatus = Utils.findRequiredViewAsType(source, R.id.tv_transport_status, "field 'tvTransportStatus'", TextView.class);
        target.ivSiji = Utils.findRequiredViewAsType(source, R.id.iv_siji, "field 'ivSiji'", ImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvLoadingPlace = Utils.findRequiredViewAsType(source, R.id.tv_loading_place, "field 'tvLoadingPlace'", TextView.class);
        target.tvReceiptPlace = Utils.findRequiredViewAsType(source, R.id.tv_receipt_place, "field 'tvReceiptPlace'", TextView.class);
        target.tvLossNumber = Utils.findRequiredViewAsType(source, R.id.tv_loss_number, "field 'tvLossNumber'", TextView.class);
        target.tvVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_count, "field 'tvVehicleCount'", TextView.class);
        target.tvLoadingFee = Utils.findRequiredViewAsType(source, R.id.tv_loading_fee, "field 'tvLoadingFee'", TextView.class);
        target.tvUnloadFee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tvUnloadFee'", TextView.class);
        target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
        target.tvLoadingStart = Utils.findRequiredViewAsType(source, R.id.tv_loading_start, "field 'tvLoadingStart'", TextView.class);
        target.tvLoadingEnd = Utils.findRequiredViewAsType(source, R.id.tv_loading_end, "field 'tvLoadingEnd'", TextView.class);
        target.tvLossPrice = Utils.findRequiredViewAsType(source, R.id.tv_loss_price, "field 'tvLossPrice'", TextView.class);
        target.loadingWeight = Utils.findRequiredViewAsType(source, R.id.loading_weight, "field 'loadingWeight'", TextView.class);
        target.loadingTime = Utils.findRequiredViewAsType(source, R.id.loading_time, "field 'loadingTime'", TextView.class);
        // The two weighing-note views are bound as ImageView, unlike the TextView weight and time
        // fields around them.
        target.loadingWeightingNote = Utils.findRequiredViewAsType(source, R.id.loading_weighting_note, "field 'loadingWeightingNote'", ImageView.class);
        target.unloadingWeight = Utils.findRequiredViewAsType(source, R.id.unloading_weight, "field 'unloadingWeight'", TextView.class);
        target.unloadingTime = Utils.findRequiredViewAsType(source, R.id.unloading_time, "field 'unloadingTime'", TextView.class);
        target.unloadingWeightingNote = Utils.findRequiredViewAsType(source, R.id.unloading_weighting_note, "field 'unloadingWeightingNote'", ImageView.class);
        // webView is the WebView itself and has no listener. The clickable target is the separate
        // webviewView below.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // webviewView is stored as a plain View, so no castView step is needed before assigning
        // it.
        view = Utils.findRequiredView(source, R.id.webviewView, "field 'webviewView' and method 'onViewClicked'");
        target.webviewView = view;
        viewWebviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        viewTvReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvReject and tvSign are both inside the screen's bottom area and both report to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        // The field llMian is bound to the id ll_main; the field name is used exactly as it is
        // declared in the activity.
        target.llMian = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMian'", LinearLayout.class);
        // The layout llSC is the click target, while ivSc and tvSc inside it are bound only as
        // fields.
        view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSC' and method 'onViewClicked'");
        target.llSC = Utils.castView(view, R.id.ll_sc, "field 'llSC'", LinearLayout.class);
        viewLlSc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
        // This description mentions only a method, because iv_left is bound for its click and not
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding. It clears view references so the activity no longer
     * holds the layout after it is released.
     */
    @Override
    public void unbind() {
        VehicleOrderDetailActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the instance counts as unbound from this point
        // on.
        this.target = null;

        // Each field set in the constructor is nulled here. A field added to the constructor needs
        // a matching line in this list.
        target.tvTitleBar = null;
        target.ivRight = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.ivLv = null;
        target.tvLv = null;
        target.tvConsignorOrderType = null;
        target.tvHistoryCount = null;
        target.tvTookCount = null;
        target.line = null;
        target.tvContactPhone = null;
        target.ivPhoneBg = null;
        target.tvCarrierName = null;
        target.ivPhone = null;
        target.tvTransportStatus = null;
        target.ivSiji = null;
        target.tvDriverName = null;
        target.tvVehicleNumber = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvLoadingPlace = null;
        target.tvReceiptPlace = null;
        target.tvLossNumber = null;
        target.tvVehicleCount = null;
        target.tvLoadingFee = null;
        target.tvUnloadFee = null;
        target.tvFreightPrice = null;
        target.tvLoadingStart = null;
        target.tvLoadingEnd = null;
        target.tvLossPrice = null;
        target.loadingWeight = null;
        target.loadingTime = null;
        target.loadingWeightingNote = null;
        target.unloadingWeight = null;
        target.unloadingTime = null;
        target.unloadingWeightingNote = null;
        target.webView = null;
        target.webviewView = null;
        target.tvReject = null;
        target.tvSign = null;
        target.llBtn = null;
        target.llMian = null;
        target.llSC = null;
        target.ivSc = null;
        target.tvSc = null;

        // Each anonymous listener holds the activity it forwards to. Detaching it and then
        // dropping the private view reference removes that link from both sides. These fields are
        // never null at this point, because unbind cannot pass the earlier check twice.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewTvContactPhone.setOnClickListener(null);
        viewTvContactPhone = null;
        viewIvPhoneBg.setOnClickListener(null);
        viewIvPhoneBg = null;
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
        viewWebviewView.setOnClickListener(null);
        viewWebviewView = null;
        viewTvReject.setOnClickListener(null);
        viewTvReject = null;
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewLlSc.setOnClickListener(null);
        viewLlSc = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;

        // Runs last, so the base class clears its shared bindings only after this class has
        // released its own.
        super.unbind();
    }
}
