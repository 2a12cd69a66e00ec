/*
 * Shows message list rows and opens a detail screen for the tapped one. Each row shows the title,
 * the time and a shortened content. All three texts switch to one shared dimmer color once status
 * is anything but 0. A tap passes the whole row bean to MessageDetailActivity under the "message"
 * extra.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.ui.MessageDetailActivity;

import java.util.List;

/**
 * 消息适配器
 */

public class MessageAdapter extends BaseQuickAdapter<MessageListAllBean.MessageListBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageListAllBean.MessageListBean> data) {
        super(R.layout.item_message, data);
        // The row bean goes into the Intent as an object extra, so the detail screen receives the
        // bean itself rather than an id; the bean type must be one that putExtra accepts,
        // Serializable or Parcelable.
        setOnItemClickListener((adapter, view, position) -> {
            MessageListAllBean.MessageListBean item = (MessageListAllBean.MessageListBean) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("message", item);
            intent.setClass(view.getContext(), MessageDetailActivity.class);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListAllBean.MessageListBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, MessageListAllBean.MessageListBean item) {
        helper.setText(R.id.tv_message_title, item.title);
        helper.setText(R.id.tv_message_time, item.create_time);
        // Content that is null or at most 30 characters is shown as is; longer content shows only
        // its first 29 characters, so a 40-character text appears as characters 0 to 28.
        helper.setText(R.id.tv_message_content, item.content == null || item.content.length() <= 30 ? item.content : item.content.substring(0, 29));
        // Status 0 picks a darker color for each field; every other status uses color_c9 for all
        // three texts.
        helper.setTextColor(R.id.tv_message_title,
                item.status == 0 ? MyApplication.getResColor(R.color.color_3) : MyApplication.getResColor(R.color.color_c9));
        helper.setTextColor(R.id.tv_message_time,
                item.status == 0 ? MyApplication.getResColor(R.color.color_9) : MyApplication.getResColor(R.color.color_c9));
        helper.setTextColor(R.id.tv_message_content,
                item.status == 0 ? MyApplication.getResColor(R.color.color_6) : MyApplication.getResColor(R.color.color_c9));

    }
}
