/*
 * Consignor home screen with four bottom tabs. initView registers with the event bus, resumes
 * JPush if it was stopped, and posts the device's registration id with request code 5. It then
 * reads the starting tab from the "tabPos" extra. The first onStart builds the tabs and selects
 * that tab. After that, a PositionEvent delivered on the main thread switches tabs.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.fragment.FahuoDanFragment;
import com.quatetra.thinktanklogistics.fragment.FahuoFragment;
import com.quatetra.thinktanklogistics.fragment.HomeFragment;
import com.quatetra.thinktanklogistics.fragment.MyFragment;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.HttpMethod;

/**
 * 货主首页
 */
public class HomeActivity extends BaseActivity {

  @BindView(R.id.realtabcontent)
  FrameLayout realtabcontent;
  @BindView(R.id.tabhost)
  FragmentTabHost mTabHost;

  private Class tabFragments[] = {HomeFragment.class, FahuoFragment.class,
      FahuoDanFragment.class, MyFragment.class};
  private int tabIcons[] = {R.drawable.tab_one,
      R.drawable.tab_two, R.drawable.tab_three, R.drawable.tab_my};
  private String[] tabTitles;
  /**
   * Starting tab from the intent, 0 when there is no "tabPos" extra. The value is passed straight
   * to setCurrentTab without a range check.
   */
  int tabPosition;

  @Override
  public void initView() {
    EventBusHelper.register(this);
    if (JPushInterface.isPushStopped(this)) {
      JPushInterface.resumePush(this);
    }
    String registrationID = JPushInterface.getRegistrationID(this);
    // Sent on every initView, so each new instance of this screen posts the id again; the answer
    // comes back to this activity.
    HttpHelper.getInstance().request(HttpMethod.POST, 5, ApiRequests.createJpushIdRequest(registrationID), this);

    tabTitles = new String[]{"首页", "发货", "发货单", "我的"};
    tabPosition = getIntent().getIntExtra("tabPos",0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_carrier_home;
  }

  private void setupTabs(String[] tags) {
    // Tabs are built in the first onStart; clearing first keeps them from piling up.
    mTabHost.removeAllViews();
    // setup must run before addTab. It gives the host its fragment manager and the container,
    // realtabcontent, that holds each tab's fragment.
    mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
    mTabHost.getTabWidget().setDividerDrawable(null);
    // tabTitles, tabIcons and tabFragments are matched by index, so all three must keep the same
    // length and order; tags supplies the tab tags and must be at least as long.
    int count = tabTitles.length;
    for (int i = 0; i < count; i++) {
      TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tags[i]).setIndicator(getTabView(i));
      mTabHost.addTab(tabSpec, tabFragments[i], null);
    }
  }

  private View getTabView(int index) {
    // Each call inflates a fresh indicator, since a view can sit in only one tab.
    View view = getLayoutInflater().inflate(R.layout.tab_indicator, null);
    ImageView iv_icon = view.findViewById(R.id.iv_icon);
    TextView tv_icon = view.findViewById(R.id.tv_icon);
    iv_icon.setImageResource(tabIcons[index]);
    tv_icon.setText(tabTitles[index]);
    return view;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Built once, opening on the tab asked for; a restart keeps the tab the user chose.
    if (mTabHost.getCurrentTab() < 0) {
      setupTabs(tabTitles);
      mTabHost.setCurrentTab(tabPosition);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvsConsignorHomeMoudle(EventMessages.PositionEvent dataEvent) {
    // Only index 1 selects tab 1. Any other index selects tab 2; for example, index 0 or 3 opens
    // tab 2.
    if(dataEvent.index == 1){
      mTabHost.setCurrentTab(1);
    }else {
      mTabHost.setCurrentTab(2);
    }
  }
}
