/*
 * Fetches a news list and shows each item's image in a banner. Tapping a banner image opens that
 * item's title and url in BaseWebActivity. Taps on four tiles become position events on the shared
 * event bus, but only when the consignor verify status equals CommonType.VERIFYSTATUSSUCCESS;
 * otherwise a verify dialog is shown. The news request and its reply are matched by request code
 * 16777232, so both places must use the same value.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JNewListBean;
import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;
import com.quatetra.thinktanklogistics.common.util.ImageUtil.BannerImageLoader;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Each call sends the news request again.
     */
    @Override
    public void onNetworkError() {
        // The page setup loads the news banner.
        requestNews();
    }
    /**
     * Passes this fragment as the listener, and onResult picks the reply out by the same request
     * code.
     */
    void requestNews() {
        HttpHelper.getInstance().post(16777232, ApiRequests.createNewsListRequest(),this);
    }

    @Override
    public void onResult(ResultTypes.Result result) {
        // The superclass sees every result first. Only the news code is handled here, and any
        // other code passes through untouched.
        super.onResult(result);
        if (result.requestCode == 16777232) {
            JNewListBean newsListBean=GsonUtils.getGson().fromJson(result.data,JNewListBean.class);
            loadBanners(newsListBean.news_list);
        }
    }
    @Override
    public void onError(ResultTypes.ResultError error) {
        super.onError(error);
    }

    /**
     * images is filled in list order, so banner position n maps back to newsList.get(n) in the
     * click handler. A null or empty list leaves the banner with no images.
     */
    void loadBanners(final List<JNewListBean.NewsListBean> newsList) {
        List<String> images=new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader())
                .setBannerStyle(1); //设置图片加载器
        images.clear();
        if(newsList!=null&&newsList.size()>0) {
            for (JNewListBean.NewsListBean item : newsList
            ) {
                images.add(item.image);
            }
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                intent.putExtra("title", newsList.get(position).title);
                intent.putExtra("url", newsList.get(position).url);
                startActivity(intent);
            }
        });
        banner.setImages(images)  //设置图片集合
                .start();
    }
    @OnClick({R.id.rl_fahuo,R.id.rl_fukuan,R.id.rl_jiesuan,R.id.rl_qianshou})
    public void onViewClicked(View view) {
        // Any status other than success shows the dialog and skips navigation entirely.
        if(MyApplication.getConsignorVerifyStatus()!=CommonType.VERIFYSTATUSSUCCESS){
            showVerifyDialog(activity);
        }else {
            navigateByView(view);
        }
    }
    void navigateByView(View view){
        // Each tile posts a different index: rl_fahuo posts 1, rl_qianshou 2, rl_jiesuan 3 and
        // rl_fukuan 4. Any other id posts nothing.
        switch (view.getId()) {
            case R.id.rl_fahuo:
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(1));
                break;
            case R.id.rl_fukuan:
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(4));
                break;
            case R.id.rl_jiesuan:
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(3));
                break;
            case R.id.rl_qianshou:
                EventBusHelper.eventBus.post(new EventMessages.PositionEvent(2));
                break;
        }
    }

    @Override
    public int getPageState() {
        // Hands the fragment's layout resource id to the base class.
        return R.layout.fragment_home;
    }

}
