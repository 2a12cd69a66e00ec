/*
 * Binds CarrierDriverSearchActivity's title, search field and list to their views in the source
 * layout. It wires the left image's click to the no-argument onViewClicked() through a debounced
 * listener. unbind clears those fields and the listener, and it is valid only once per binding.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierDriverSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarrierDriverSearchActivity target;

    /**
     * The left image is not stored on the activity, so this field is what lets unbind remove its
     * listener.
     */
    private View ivLeftView;

    @UiThread
    public CarrierDriverSearchActivity_ViewBinding(final CarrierDriverSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // The handler takes no View, matching the activity's no-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CarrierDriverSearchActivity target = this.target;
        // Calling unbind a second time throws, because the target was already set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.searchview = null;
        target.recyclerView = null;

        // Removing the listener releases the anonymous class that holds the final target
        // reference.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;

        super.unbind();
    }
}
