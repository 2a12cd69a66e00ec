/*
 * Connects CarrierHomeFragment to its layout: ButterKnife.bind in BaseFragment builds this
 * binding, which fills the banner field and sends clicks on the three tiles to onViewClicked, and
 * releaseView undoes both through unbind.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.youth.banner.Banner;

public class CarrierHomeFragment_ViewBinding implements Unbinder {
    private CarrierHomeFragment target;

    private View rlGoodsView;

    private View rlOrderView;

    private View rlMyView;

    @UiThread
    public CarrierHomeFragment_ViewBinding(final CarrierHomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the view, naming the field in the message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onViewClicked'");
        rlGoodsView = view;
        // The debouncing listener drops a click that follows another too closely, so one tap posts
        // one StatusEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
        rlOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my, "method 'onViewClicked'");
        rlMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarrierHomeFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;

        // The listeners are removed so the kept views stop referring to the fragment.
        rlGoodsView.setOnClickListener(null);
        rlGoodsView = null;
        rlOrderView.setOnClickListener(null);
        rlOrderView = null;
        rlMyView.setOnClickListener(null);
        rlMyView = null;
    }
}
