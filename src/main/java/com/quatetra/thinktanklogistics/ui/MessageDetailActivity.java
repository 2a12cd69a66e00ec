/*
 * Message detail: fills its three text views from the message passed in the intent and, if that
 * message has status 0, posts a read request for its id. Only failures are handled here; a
 * successful read reaches the base class's empty onSuccess.
 */
package com.quatetra.thinktanklogistics.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;

/**
 * 消息详情: shows the message passed under "message" and marks it read.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_message);
        // Precondition: the starting intent must carry the message under "message"; the fields
        // below read it without a null check.
        MessageListAllBean.MessageListBean message = (MessageListAllBean.MessageListBean) getIntent().getSerializableExtra("message");
        tvMessageTitle.setText(message.title);
        tvMessageTime.setText(message.create_time);
        tvMessageContent.setText(message.content);
        // For any other status nothing is sent.
        if (message.status == 0) {
            HttpHelper.getInstance().post(16777226, ApiRequests.createMessageReadRequest(message.id), this);
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Failure of the read request shows its server message.
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
