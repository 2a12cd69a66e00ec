/*
 * Tests the shipper's information-department list, mirroring the favourite-carrier list. An
 * account of role 2 is found by phone through a dialog, added, and deleted after confirmation. An
 * empty or unknown phone is refused. After deletion, the API confirms that the server list is
 * empty.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConsignorAgentActivityTest extends ConsignorTestBase {

    @Test
    public void addAnInformationDepartmentByPhoneAndDeleteIt() {
        String agent = newPhone();
        // The department account is created and verified first, since the server only finds
        // verified departments.
        account(agent, 2, true);
        click(myPage().findViewById(R.id.rl_my_consignor_agent));
        ConsignorAgentActivity screen = open(ConsignorAgentActivity.class, nextStarted());
        RecyclerView rows = screen.findViewById(R.id.recycler);

        click(screen.findViewById(R.id.iv_right));
        confirmWith(agent);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // A row shows the department's name and phone; both come out as the new phone here.
        assertTrue(visibleTexts(screen).contains("货主" + agent + "\n" + agent + "\n"));

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        confirm(true);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, api(token, "consignor/consignor_agent_list.do").getAsJsonArray("consignor_agent_list").size());
    }

    @Test
    public void emptyAndUnknownPhonesAreRefused() {
        ConsignorAgentActivity screen = open(ConsignorAgentActivity.class);
        click(screen.findViewById(R.id.iv_right));
        // A single space counts as empty, and the dialog stays open after the toast, so the next
        // confirmWith reuses it.
        confirmWith(" ");
        assertEquals("请输入手机号", latestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirmWith(newPhone());
        // An unknown phone is refused by the server, so the toast is polled.
        waitFor(() -> "未找到已认证的信息部".equals(latestToast()));
        // Neither refused phone added a row.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
