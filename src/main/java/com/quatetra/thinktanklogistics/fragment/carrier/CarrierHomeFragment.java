/*
 * Its setup asks for the news list, and onResult turns the answer into banner images whose clicks
 * open the article in BaseWebActivity. The three tiles never open screens themselves: after the
 * verification check they post a tab index and leave the switch to whoever listens.
 */
package com.quatetra.thinktanklogistics.fragment.carrier;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JNewListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The carrier's home tab: the news banner and tiles that switch CarrierHomeActivity's tabs by
 * posting a StatusEvent. The tiles only switch when the carrier is verified.
 */
public class CarrierHomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;

    @Override
    public int getPageState() {
        return R.layout.fragment_carrier_home;
    }

    @Override
    public void onNetworkError() {
        // Runs once per inflated view as BaseFragment's setup; 16777232 tags the request so
        // onResult can tell its answer apart.
        HttpHelper.getInstance().post(16777232, ApiRequests.createNewsListRequest(), this);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        super.onResult(result);
        // Answers with other request codes are ignored here.
        if (result.requestCode == 16777232) {
            loadBanners(GsonUtils.getGson().fromJson(result.data, JNewListBean.class).news_list);
        }
    }

    void loadBanners(final List<JNewListBean.NewsListBean> newsList) {
        // images is filled in newsList order, so the position given to a click indexes the same
        // news item; a null list gives an empty banner.
        List<String> images = new ArrayList<>();
        if (newsList != null) {
            for (JNewListBean.NewsListBean item : newsList) {
                images.add(item.image);
            }
        }
        // The loader and the click listener are set before start, so the first page shown already
        // uses them.
        banner.setImageLoader(new BannerImageLoader()).setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                // newsList is captured final, so the listener reads the same list the images came
                // from.
                intent.putExtra("title", newsList.get(position).title);
                intent.putExtra("url", newsList.get(position).url);
                startActivity(intent);
            }
        });
        banner.setImages(images).start();
    }

    @OnClick({R.id.rl_goods, R.id.rl_order, R.id.rl_my})
    public void onViewClicked(View view) {
        // Any status other than VERIFYSTATUSSUCCESS shows the verification prompt and posts
        // nothing.
        if (MyApplication.getCarrierVerifyStatus() != CommonType.VERIFYSTATUSSUCCESS) {
            showVerifyDialog(activity);
            return;
        }
        // StatusEvent carries the tab index of CarrierHomeActivity: 1 找货源, 2 订单, 3 我的.
        switch (view.getId()) {
            case R.id.rl_goods:
                EventBusHelper.eventBus.post(new EventMessages.StatusEvent(1));
                break;
            case R.id.rl_order:
                EventBusHelper.eventBus.post(new EventMessages.StatusEvent(2));
                break;
            case R.id.rl_my:
                EventBusHelper.eventBus.post(new EventMessages.StatusEvent(3));
                break;
        }
    }
}
