/*
 * Message list: two tabs select the message type, and each tab switch and each onStart reposts the
 * list request for the selected tab. Every response replaces the adapter's data with the returned
 * message_list.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.MessageAdapter;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;

import java.util.ArrayList;

/**
 * 消息列表: one tab per message type (1 system, 2 orders); a row opens MessageDetailActivity.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tl_indicator)
    TabLayout tablayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setNewData.
        adapter = new MessageAdapter(new ArrayList<MessageListAllBean.MessageListBean>());
        recyclerView.setAdapter(adapter);
        // Tab positions 0 and 1 become types 1 and 2 in loadMessages, so the order of these two
        // calls fixes which type each tab asks for.
        tablayout.addTab(tablayout.newTab().setText(R.string.tv_message_system));
        tablayout.addTab(tablayout.newTab().setText(R.string.tv_message_order));
        // Only a selection change reloads; tapping the current tab again sends nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadMessages();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded after a message was opened, so that it shows as read.
        loadMessages();
    }

    void loadMessages() {
        // Example: with the order tab selected, position 1 is sent as type 2.
        HttpHelper.getInstance().post(16777225, ApiRequests.createMessageListRequest(tablayout.getSelectedTabPosition() + 1), this);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        // The response is not matched by request code; the list request is the only one this
        // screen posts.
        super.onSuccess(result);
        MessageListAllBean bean = GsonUtils.getGson().fromJson(result.data, MessageListAllBean.class);
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(bean.message_list);
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Back arrow closes the screen.
        finish();
    }
}
