/*
 * Connects ConsignorListActivity's view fields and click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up the title, both icons and the recycler in
 * source, and routes clicks on both icons to the same onViewClicked, which tells them apart by id.
 * The two icon views are kept in fields so unbind can detach their listeners.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class ConsignorListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private ConsignorListActivity target;

    private View leftView;
    private View rightView;

    @UiThread
    public ConsignorListActivity_ViewBinding(final ConsignorListActivity target, View source) {
        super(target, source);
        this.target = target;

        // Fails at bind time with the quoted description if the id is missing from the layout or
        // the view has another type.
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        leftView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
        // passing one on to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsignorListActivity target = this.target;
        // A second unbind throws instead of working on references that are already null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.ivLeft = null;
        target.recyclerView = null;
        target.ivRight = null;

        // Each listener is removed before its view reference is dropped, so the icons no longer
        // hold the activity through the listener.
        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        // The base bindings are released last.
        super.unbind();
    }
}
