/*
 * Binds HomeFragment's banner field and routes clicks on four tile views to its onViewClicked,
 * then reverses both on unbind. The tiles have no fragment fields, so their views are kept only in
 * this class, for detaching the listeners later. unbind may run once, and a second call throws.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View rlFahuoView;

    private View rlJiesuanView;

    private View rlFukuanView;

    private View rlQianshouView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The description names only the method because no fragment field receives this view. A
        // missing rl_fahuo throws with that text.
        view = Utils.findRequiredView(source, R.id.rl_fahuo, "method 'onViewClicked'");
        rlFahuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked switch on the clicked view's id to choose the
                // position event.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jiesuan, "method 'onViewClicked'");
        rlJiesuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fukuan, "method 'onViewClicked'");
        rlFukuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qianshou, "method 'onViewClicked'");
        rlQianshouView = view;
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
        HomeFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the banner field stops the fragment from holding that view after unbind.
        target.banner = null;

        // Detaching each listener drops the reference to the fragment that the anonymous class
        // captured.
        rlFahuoView.setOnClickListener(null);
        rlFahuoView = null;
        rlJiesuanView.setOnClickListener(null);
        rlJiesuanView = null;
        rlFukuanView.setOnClickListener(null);
        rlFukuanView = null;
        rlQianshouView.setOnClickListener(null);
        rlQianshouView = null;
    }
}
