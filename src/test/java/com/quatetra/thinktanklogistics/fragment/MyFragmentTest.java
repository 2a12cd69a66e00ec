/*
 * Robolectric tests of the consignor "my" page check which labels, rows and badges it shows for a
 * verified consignor and for an unverified information department. Further tests cover uploading
 * an avatar, reporting a picked image that cannot be read, and the gate before the consignor list.
 */
package com.quatetra.thinktanklogistics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class MyFragmentTest extends ConsignorTestBase {

    @Test
    public void indexFillsThePage() {
        // The base class's default account gives a prefixed title, a zero balance, the verify
        // badge, an unread-message dot and the agent row; the consignor-list row stays hidden.
        ConsignorHomeActivity home = myPage();
        assertEquals("货主" + phone, text(home, R.id.tv_my_title_name));
        assertEquals(phone, text(home, R.id.tv_my_name));
        assertEquals("0.00", text(home, R.id.tv_balance));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_verify_status).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_message_unread).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_my_consignor_agent).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_my_consignor_list).getVisibility());
    }

    @Test
    public void theAvatarChangesAndAnUnreadablePickIsReported() throws Exception {
        ConsignorHomeActivity home = myPage();
        ImageView avatar = home.findViewById(R.id.iv_avatar_bg);
        shoot(home, avatar);
        // Waits until the image request on the avatar view has completed, then checks that the
        // server has stored a non-empty avatar.
        waitFor(() -> new DrawableImageViewTarget(avatar).getRequest().isComplete());
        assertFalse(api(token, "consignor/consignor_index.do").get("avatar").getAsString().isEmpty());

        // A picked image that can't be read is reported, and nothing is uploaded.
        avatar.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_contentList)).getChildAt(1).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // Feeds back a file uri that does not exist, so reading it fails and the page shows a
        // toast rather than uploading.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nonexistent.jpg"))));
        waitFor(() -> "选择图片失败！".equals(latestToast()));
    }

    @Test
    public void unverifiedInformationDepartmentSeesItsRowsAndTheGate() {
        // An unverified information department: its title is the bare phone number, with no name,
        // no badges and the list row in place of the agent row.
        consignor(2, false);
        ConsignorHomeActivity home = myPage();
        assertEquals(phone, text(home, R.id.tv_my_title_name));
        assertEquals("", text(home, R.id.tv_my_name));
        assertEquals(View.GONE, home.findViewById(R.id.iv_verify_status).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.view_message_unread).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_my_consignor_list).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_my_consignor_agent).getVisibility());

        home.findViewById(R.id.rl_my_consignor_list).performClick();
        assertEquals(ConfirmDialog.class, ShadowDialog.getLatestDialog().getClass());
        // The confirm dialog blocks navigation; no activity is started until it is answered.
        assertNull(nextStarted());
    }
}
