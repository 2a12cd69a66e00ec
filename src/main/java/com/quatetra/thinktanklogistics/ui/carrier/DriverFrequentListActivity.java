/*
 * Lists the carrier's frequent routes and lets the carrier add or delete them. Each onStart posts
 * the list request, so the list reloads on returning from the add screen. The reply replaces
 * frequentBean and installs a fresh FrequentAdapter holding the route block plus a footer row. A
 * delete arrives as an event carrying a list position, which is mapped to a route id through
 * frequentBean, and a successful delete reloads the list. The add button checks the size of the
 * last loaded list before it opens the add screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.carrier.FrequentAdapter;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 常跑路线: the carrier's routes (at most ten). With the extra "type" 1 a tapped route is handed
 * back as the goods filter; FrequentAdapter asks to delete one by ResultCodeEvent(position).
 */
public class DriverFrequentListActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The last list reply. It is null until the first reply arrives, and both the add limit check
     * and delete read it.
     */
    JDriverFrequentBean frequentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_frequent_list;
    }

    @Override
    public void initView() {
        // Registers for the delete events handled in onEvsDelete.
        EventBusHelper.register(this);
        tvTitleBar.setText(R.string.my_frequent);
        tvRight.setText(R.string.add);
        tvRight.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initView refreshes the list each time the screen comes back
        // to the foreground, for example after adding a route.
        loadFrequentList();
    }

    void loadFrequentList() {
        HttpHelper.getInstance().post(16777298, ApiRequests.createDriverFrequentListRequest(), this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // With 10 or more routes loaded the add screen does not open. If no list has
                // loaded yet, the add screen opens.
                if (frequentBean != null && frequentBean.frequent_list != null && frequentBean.frequent_list.size() >= 10) {
                    ToastUtil.showCustomToast("最多添加10条常跑路线");
                } else {
                    startActivity(new Intent(this, DriverFrequentSaveActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsDelete(EventMessages.ResultCodeEvent event) {
        // event.value is a row position in frequent_list, and the server is asked to delete the
        // route id stored at that position.
        HttpHelper.getInstance().post(16777297, ApiRequests.createDriverFrequentDeleteRequest(frequentBean.frequent_list.get(event.value).id), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16777298:
                frequentBean = GsonUtils.getGson().fromJson(result.data, JDriverFrequentBean.class);
                List<Multipleitem> items = new ArrayList<>();
                items.add(new Multipleitem(Multipleitem.TYPE_FREQUENT, frequentBean));
                items.add(new Multipleitem(Multipleitem.TYPE_FREQUENT_FOOTVIEW, null));
                // Each reload sets a new adapter and passes it the "type" extra, which is 0 when
                // the extra is absent.
                recyclerView.setAdapter(new FrequentAdapter(this, items, frequentBean, getIntent().getIntExtra("type", 0)));
                break;
            case 16777297:
                // After a delete, the list reloads so it matches the server.
                loadFrequentList();
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }
}
