/*
 * Binds OrderLoadingOrUnActivity's annotated fields to views in the given layout and routes the
 * clicks of six views to its onViewClicked. The constructor looks up each view by id through
 * Utils, which fails when a required view is absent, casts the view to the field's type, and keeps
 * each clickable view in its own field. unbind reverses this: it clears the activity's view
 * fields, detaches the six listeners and then lets the base class release its own bindings.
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

public class OrderLoadingOrUnActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private OrderLoadingOrUnActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener and drop the
     * reference.
     */
    private View view2131296505;
    private View view2131296930;
    private View view2131296902;
    private View view2131296507;
    private View view2131296728;
    private View view2131296475;

    /**
     * Must run on the UI thread. The base class binds first. Each lookup then passes a description
     * naming the field and method, which appears in the error if the view is missing or of the
     * wrong type.
     */
    @UiThread
    public OrderLoadingOrUnActivity_ViewBinding(final OrderLoadingOrUnActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131296505 = view;
        // Every click listener here is a DebouncingOnClickListener that forwards the clicked view
        // to onViewClicked, where the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.unloadingWeight = Utils.findRequiredViewAsType(source, R.id.unloading_weight, "field 'unloadingWeight'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.unloadingWeightingNote = Utils.findRequiredViewAsType(source, R.id.unloading_weighting_note, "field 'unloadingWeightingNote'", ImageView.class);
        target.ivJia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_grabbing, "field 'tvGrabbing' and method 'onViewClicked'");
        target.tvGrabbing = Utils.castView(view, R.id.tv_grabbing, "field 'tvGrabbing'", TextView.class);
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onViewClicked'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_left and iv_sanjiao only get click handlers; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sanjiao, "method 'onViewClicked'");
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    /**
     * Can run only once: the target is copied and cleared first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        OrderLoadingOrUnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field so the activity no longer holds views of the unbound layout.
        target.tvTitleBar = null;
        target.ivRight = null;
        target.tv1 = null;
        target.unloadingWeight = null;
        target.tv2 = null;
        target.unloadingWeightingNote = null;
        target.ivJia = null;
        target.tvHint = null;
        target.llAddOneImg = null;
        target.tvGrabbing = null;
        target.tvCountry = null;
        target.etAddress = null;
        target.llAddress = null;
        target.llBtn = null;
        target.llMain = null;
        target.rl = null;

        // Detaching the listeners drops their references to the activity through target.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
