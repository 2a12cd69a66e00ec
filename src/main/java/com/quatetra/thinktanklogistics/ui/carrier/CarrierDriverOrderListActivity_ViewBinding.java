/*
 * Connects CarrierDriverOrderListActivity to its inflated layout. The constructor finds the title
 * text, the right-hand image and the list inside the source view and stores them in the activity's
 * fields. Clicks on both the right and left images go to the activity's onViewClicked(View), with
 * ButterKnife debouncing them. unbind reverses all of this and may run only once after
 * construction.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierDriverOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarrierDriverOrderListActivity target;

    /**
     * Kept so unbind can detach the right image's click listener after the activity field has been
     * nulled.
     */
    private View ivRightView;

    /**
     * The left image has no activity field, so this reference is the only handle unbind has to
     * remove its listener.
     */
    private View ivLeftView;

    @UiThread
    public CarrierDriverOrderListActivity_ViewBinding(final CarrierDriverOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        View view;
        // One lookup serves both the ivRight field and its click handler, and the description
        // names both for ButterKnife's missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Only the click handler is bound here, so the activity never gets a field for iv_left.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarrierDriverOrderListActivity target = this.target;
        // A second unbind has no target left to clear, so it fails at once instead of
        // dereferencing nulls below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.ivRight = null;
        target.recyclerView = null;

        // Detaching the listeners drops the anonymous classes that capture the target, so the
        // views no longer keep the activity reachable.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        super.unbind();
    }
}
