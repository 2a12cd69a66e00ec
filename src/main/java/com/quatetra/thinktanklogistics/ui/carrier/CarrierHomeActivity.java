/*
 * Serves as the carrier's main screen: four tabs, each a fragment with its own icon and title,
 * hosted in realtabcontent. On start it registers for events, resumes push if stopped, and posts
 * the push registration ID. It then builds the tabs and jumps to any "tabPos" extra. It asks once
 * about battery optimisation and, after a one-second delay, starts the background work service.
 * StatusEvents received on the main thread switch the visible tab.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.DaemonLibrary.MainWorkService;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierHomeFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierMyInfoFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.CarrierOrderFragment;
import com.quatetra.thinktanklogistics.fragment.carrier.LookingForGoosFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.quasavel.daemon.Daemon;
import com.quasavel.daemon.DaemonScreens;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.HttpMethod;

public class CarrierHomeActivity extends BaseActivity {
    /**
     * tabFragments, tabIcons and tabTitles are parallel by index, so tab i uses entry i of each,
     * and all three need the same length.
     */
    private Class tabFragments[] = new Class[]{CarrierHomeFragment.class, LookingForGoosFragment.class,
            CarrierOrderFragment.class, CarrierMyInfoFragment.class};
    private int tabIcons[] = new int[]{
            R.drawable.tab_one,
            R.drawable.tab_carrier_two,
            R.drawable.tab_carrier_three,
            R.drawable.tab_my,
    };
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * Must be assigned before setupTabs, because createTabIndicator reads this field rather than
     * the argument.
     */
    private String[] tabTitles;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_home;
    }

    /**
     * Static and set only inside the delayed runnable, so it stays false for the first second
     * after startDaemon.
     */
    public static boolean daemonReady;

    @Override
    public void initView() {
        // Registration lets onStatusEvent receive StatusEvents while this activity lives.
        EventBusHelper.register(this);
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        String registrationID = JPushInterface.getRegistrationID(this);

        // The push registration ID is sent with request code 5, and this activity receives the
        // reply.
        HttpHelper.getInstance().request(HttpMethod.POST, 5, ApiRequests.createJpushIdRequest(registrationID), this);
        sessionHelper.checkUpdate();

        tabTitles = new String[]{"首页", "找货源", "订单", "我的"};
        setupTabs(tabTitles);
        // A missing extra or a value of 0 leaves the tab host on its first tab, so only a nonzero
        // value switches tabs.
        int tabPos = getIntent().getIntExtra("tabPos", 0);
        if (tabPos != 0) {
            mTabHost.setCurrentTab(tabPos);
        }
        LocationOpenApi.init(this, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
        // shown only on the first launch
        boolean inited = SecurityPrefs.getInstance().getBoolean("app_bmd", false);
        // The flag is saved before the prompt, so the question is not asked again even if the user
        // dismisses it.
        if (!inited) {
            SecurityPrefs.getInstance().saveBoolean("app_bmd", true);
            DaemonScreens.askToIgnoreBatteryOptimization(this, "轨迹跟踪服务的持续运行");
        }
        
        startDaemon();
    }

    private void setupTabs(String[] tabTitles) {
        // Clearing old views first keeps a repeated setup from stacking duplicate tabs.
        mTabHost.removeAllViews();

        // setup must precede addTab; it ties the host to the support fragment manager and to
        // realtabcontent as the fragment container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);

        int count = tabTitles.length;
        // The loop runs over tabTitles, so a title list longer than the other two arrays would
        // index past their ends.
        for (int i = 0; i < count; i++) {
            //设置标题和图片
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles[i]).
                    setIndicator(createTabIndicator(i));
            //添加tab btn和fragment
            mTabHost.addTab(tabSpec, tabFragments[i], null);
        }
    }

    private View createTabIndicator(int which) {
        // Inflated with no parent because the tab host attaches the indicator itself.
        View v = getLayoutInflater().inflate(R.layout.tab_indicator, null);
        ImageView imageView = v.findViewById(R.id.iv_icon);
        TextView textView = v.findViewById(R.id.tv_icon);
        imageView.setImageResource(tabIcons[which]);
        textView.setText(tabTitles[which]);
        return v;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusEvent(EventMessages.StatusEvent evs) {
        // The event's status is used directly as a tab index, for example 2 shows the third tab,
        // the order fragment.
        mTabHost.setCurrentTab(evs.status);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the app is sent home and the task is moved to the
        // background.
        DaemonScreens.backToHome(this);
        moveTaskToBack(false);
    }

    private void startDaemon() {
        Daemon.initialize(this);
        // Posting on realtabcontent delays the service start by 1000 ms after Daemon.initialize,
        // and daemonReady is set just before the service starts.
        realtabcontent.postDelayed(new Runnable() {
            @Override
            public void run() {
                daemonReady = true;
                Daemon.startWorkService(CarrierHomeActivity.this, MainWorkService.class);
            }
        }, 1000);
    }
}
