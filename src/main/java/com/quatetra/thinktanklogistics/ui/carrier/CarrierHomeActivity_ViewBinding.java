/*
 * Binds the tab container and FragmentTabHost of CarrierHomeActivity to views in the source
 * layout. It installs no listeners, and unbind simply nulls both fields once.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarrierHomeActivity target;

    @UiThread
    public CarrierHomeActivity_ViewBinding(CarrierHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing realtabcontent or tabhost id makes binding fail at once with the field name in
        // the error.
        target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    }

    @Override
    public void unbind() {
        CarrierHomeActivity target = this.target;
        // Like the other bindings, a second unbind throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.realtabcontent = null;
        target.mTabHost = null;

        super.unbind();
    }
}
