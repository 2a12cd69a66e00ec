/*
 * Robolectric tests of the message list check that opening a message marks it read both on the
 * server and on screen, then clears the unread dot on the consignor's "my" page. Another test
 * checks that the detail screen reports a refused read.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.MessageListAllBean;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageActivityTest extends ConsignorTestBase {

    static TextView rowTitle(RecyclerView list) {
        // Needs a bound view holder at position 0, which is why the waits also check that the
        // holder is not null.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_message_title);
    }

    @Test
    public void openingAMessageMarksItRead() {
        ConsignorHomeActivity home = myPage();
        home.findViewById(R.id.iv_left).performClick();
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("货主认证已通过", rowTitle(list).getText().toString());
        // An unread title uses color_3; once the message is read it switches to color_c9.
        assertEquals(home.getColor(R.color.color_3), rowTitle(list).getCurrentTextColor());

        TabLayout types = screen.get().findViewById(R.id.tl_indicator);
        settle();
        types.getTabAt(1).select();
        // The second type tab lists no messages for this account. Switching back must reload the
        // single message.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        settle();
        types.getTabAt(0).select();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted();
        MessageDetailActivity detail = open(MessageDetailActivity.class, open);
        assertTrue(visibleTexts(detail).contains("货主认证已通过\n"));
        // Waits until the server reports the first message with status 1, meaning it has been
        // marked read.
        waitFor(() -> api(token, "common/message_list.do").getAsJsonArray("message_list").get(0).getAsJsonObject().get("status").getAsInt() == 1);

        // Restarting the list screen makes it reload, and only then does the row's color change.
        screen.pause().stop().restart();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && rowTitle(list).getCurrentTextColor() == home.getColor(R.color.color_c9));
        ConsignorHomeActivity again = myPage();
        assertEquals(View.GONE, again.findViewById(R.id.view_message_unread).getVisibility());
    }

    @Test
    public void aRefusedReadIsShown() {
        consignor(1, false);
        MessageListAllBean.MessageListBean other = new MessageListAllBean.MessageListBean();
        // A message id the server does not know makes the detail screen's read fail, and the
        // failure shows as a toast.
        other.id = "0";
        other.title = "x";
        Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("message", other)).setup();
        waitFor(() -> "消息不存在".equals(latestToast()));
    }
}
