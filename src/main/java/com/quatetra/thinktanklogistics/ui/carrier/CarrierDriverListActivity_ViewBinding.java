/*
 * Binds CarrierDriverListActivity's title, right icon and list fields to the laid-out views, and
 * sends taps on the left and right icons to onViewClicked. unbind clears the fields and detaches
 * both listeners, and may run only once.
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

public class CarrierDriverListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private CarrierDriverListActivity activity;

    private View viewIvRight;
    private View viewIvLeft;

    @UiThread
    public CarrierDriverListActivity_ViewBinding(CarrierDriverListActivity activity, View view) {
        super(activity, view);

        this.activity = activity;

        activity.tvTitleBar = Utils.findRequiredViewAsType(view, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        activity.ivRight = Utils.castView(view2, R.id.iv_right, "field 'ivRight'", ImageView.class);
        this.viewIvRight = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The left icon has no activity field, only a click handler. It is therefore looked up as
        // a plain View and kept here only so unbind can reach it.
        view2 = Utils.findRequiredView(view, R.id.iv_left, "method 'onViewClicked'");
        this.viewIvLeft = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarrierDriverListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvTitleBar = null;
        activity.ivRight = null;
        activity.recyclerView = null;

        // Detaching the listeners removes their hold on the activity.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;

        super.unbind();
    }
}
