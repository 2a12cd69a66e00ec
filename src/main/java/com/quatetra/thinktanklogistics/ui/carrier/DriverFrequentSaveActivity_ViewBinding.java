/*
 * Binds DriverFrequentSaveActivity's views to its fields: the title and the two code TextViews
 * become activity fields, and clicks on four views all go to the activity's single onViewClicked
 * handler. The four clickable views are also kept here so unbind can remove their listeners.
 * unbind then clears every reference and hands off to the base binding, and it may run only once
 * per binding.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class DriverFrequentSaveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, so a null here means the binding has already been released.
     */
    private DriverFrequentSaveActivity target;

    /**
     * Kept only so unbind can remove the listeners; iv_left and tv_submit get a listener but no
     * activity field.
     */
    private View viewLoadingCode;
    private View viewReceiptCode;
    private View viewIvLeft;
    private View viewTvSubmit;

    @UiThread
    public DriverFrequentSaveActivity_ViewBinding(final DriverFrequentSaveActivity target, View source) {
        // The base binding runs first, so inherited views are bound before this class binds its
        // own.
        super(target, source);

        this.target = target;

        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        View view;
        // The description string names the field and the handler, and ButterKnife puts it in the
        // exception it throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.loading_code, "field 'loadingCode' and method 'onViewClicked'");
        target.loadingCode = Utils.castView(view, R.id.loading_code, "field 'loadingCode'", TextView.class);
        viewLoadingCode = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.receipt_code, "field 'receiptCode' and method 'onViewClicked'");
        target.receiptCode = Utils.castView(view, R.id.receipt_code, "field 'receiptCode'", TextView.class);
        viewReceiptCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DriverFrequentSaveActivity target = this.target;
        // A second unbind finds target null and fails at once instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.loadingCode = null;
        target.receiptCode = null;

        viewLoadingCode.setOnClickListener(null);
        viewLoadingCode = null;
        viewReceiptCode.setOnClickListener(null);
        viewReceiptCode = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

        // Called last, so this class's references are cleared before the base class clears its
        // own.
        super.unbind();
    }
}
