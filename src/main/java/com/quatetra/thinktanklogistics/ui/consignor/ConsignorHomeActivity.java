/*
 * Runs the consignor's main screen: a pager of pages under a tab bar, where each tab gets a custom
 * icon-and-title view, and the page can also be switched on request from elsewhere. initView works
 * in a fixed order. It registers with the event bus, uploads the push registration ID and checks
 * for updates. It then builds the pager and tabs, and finally opens the page named by the "tabPos"
 * intent extra. Once registered, PositionEvent posts reach onEvsConsignorHomeMoudle on the main
 * thread, which may forward a CountEvent before it switches pages.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.graphics.drawable.StateListDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.MainTabPagerAdapter;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.view.NoScrollViewPager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.HttpMethod;

public class ConsignorHomeActivity extends BaseActivity {

    private String[] tabTitles;
    @BindView(R.id.tablayout) TabLayout tablayout;
    @BindView(R.id.page_content) NoScrollViewPager viewPager;
    /**
     * Indexed in step with tabTitles, and its length sets how many tabs get custom views.
     */
    private int[] tabIcons = {R.drawable.tab_one, R.drawable.tab_two, R.drawable.tab_three, R.drawable.tab_my};
    /**
     * Page to open at start, read from the "tabPos" extra, and 0 when the extra is absent.
     */
    int tabPosition ;
    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_home;
    }

    @Override
    public void initView() {
        EventBusHelper.register(this);
        //激活极光推送
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        // Push is resumed if it was stopped; the registration ID is then read and sent to the
        // server in a POST.
        String id = JPushInterface.getRegistrationID(this);
        HttpHelper.getInstance().request(HttpMethod.POST, 5, ApiRequests.createJpushIdRequest(id), this);
        sessionHelper.checkUpdate();

        tabPosition = getIntent().getIntExtra("tabPos", 0);
        tabTitles = new String[]{"首页", "发货", "发货单", "我的"};
        tablayout.setSelectedTabIndicatorHeight(0);
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so tabs exist only after this line.
        // The loop below needs at least tabIcons.length pages, or getTabAt(i) returns null.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        for (int i = 0; i < tabIcons.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.tab_indicator, null);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            TextView tv_icon = view.findViewById(R.id.tv_icon);
            tv_icon.setText(tabTitles[i]);

            StateListDrawable iconStates = new StateListDrawable();
            iconStates.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(this,tabIcons[i]));
            iconStates.addState(new int[]{},  ContextCompat.getDrawable(this,tabIcons[i]));

            iv_icon.setImageDrawable(iconStates);
            tablayout.getTabAt(i).setCustomView(view);
        }


        // This runs after the tabs are built, so the requested page and its tab are selected
        // together. For 0, the earlier setCurrentItem(0) already applies.
        if (tabPosition != 0) {
            viewPager.setCurrentItem(tabPosition);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsConsignorHomeMoudle(EventMessages.PositionEvent event){
        // Index 1 opens page 1. Every other index posts a CountEvent of index-2 and then opens
        // page 2: index 3 posts CountEvent(1), and index 0 posts CountEvent(-2).
        int position = event.index;
        switch (position){
            case 1:
                viewPager.setCurrentItem(1);
                break;
            default:
                EventBusHelper.eventBus.post(new EventMessages.CountEvent(position-2));
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
