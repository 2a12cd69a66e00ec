/*
 * Covers the consignor's user list. A user is added by phone through ConsignorUserAddActivity and
 * appears as a row once the list returns to the foreground. It is then deleted behind a
 * confirmation, and the server list is checked to be empty. A second test submits a malformed
 * phone number, which is refused.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ConsignorUserListActivityTest extends ConsignorTestBase {

    @Test
    public void addByPhoneAndDelete() {
        String user = newPhone();
        click(myPage().findViewById(R.id.rl_my_consignor_user_list));
        // Built with an ActivityController rather than open() so the test can later drive the list
        // through pause, stop and restart.
        ActivityController<ConsignorUserListActivity> list = Robolectric.buildActivity(ConsignorUserListActivity.class, nextStarted()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);

        click(list.get().findViewById(R.id.iv_right));
        ConsignorUserAddActivity add = open(ConsignorUserAddActivity.class, nextStarted());
        // A tap while the field is still empty must leave the add screen open.
        click(add.findViewById(R.id.tv_add_consignor_user));
        assertFalse(add.isFinishing());
        type(add, R.id.et_add_consignor_user, user);
        click(add.findViewById(R.id.tv_add_consignor_user));
        waitFor(add::isFinishing);

        // Cycling the list through restart is what brings the new user into its rows.
        list.pause().stop().restart();
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(user, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consignor_user_name)).getText().toString());
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        confirm(true);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The deletion is checked on the server as well as in the adapter.
        assertEquals(0, api(token, "consignor/consignor_user_list.do").getAsJsonArray("user_list").size());
    }

    @Test
    public void aRefusedAddIsShownAndCloses() {
        ConsignorUserAddActivity add = open(ConsignorUserAddActivity.class);
        type(add, R.id.et_add_consignor_user, "12345");
        click(add.findViewById(R.id.tv_add_consignor_user));
        waitFor(add::isFinishing);
        // A refused add still closes the screen; the toast is all that tells the user the
        // five-digit number was not accepted.
        assertEquals("请输入正确的手机号", latestToast());
    }
}
