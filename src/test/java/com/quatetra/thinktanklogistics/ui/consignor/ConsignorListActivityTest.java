/*
 * Tests an information department managing the consignors it publishes for. It covers listing,
 * adding through the enterprise form, editing a refused entry until it is approved, choosing among
 * verified consignors when publishing, and deleting. The list is held in an ActivityController so
 * it can be stopped and restarted, and restarting reloads its rows after another screen has
 * changed them. The API confirms each change on the server.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An information department's consignors: list, add, edit, delete, and the choice when publishing. */
public class ConsignorListActivityTest extends ConsignorTestBase {

    /**
     * Opens home on tab 1, waits for the consignor field to be built, and taps it to open the
     * chooser or the dialog.
     */
    ConsignorHomeActivity publishTab() {
        ConsignorHomeActivity home = homeTab(1);
        waitFor(() -> home.findViewById(R.id.tv_consignor) != null);
        click(home.findViewById(R.id.tv_consignor));
        return home;
    }

    @Test
    public void addEditChooseAndDelete() throws Exception {
        consignor(2, true);
        // An incomplete consignor is posted through the API, so the list starts with one refused
        // entry.
        api(token, "consignor/consignor_verify.do", "consignor_type", "1", "consignor_name", "待补货主", "contact", "甲", "contact_phone", "13800000000");
        click(myPage().findViewById(R.id.rl_my_consignor_list));
        // The controller is kept so that pause, stop and restart can be driven later to make the
        // list reload.
        ActivityController<ConsignorListActivity> list = Robolectric.buildActivity(ConsignorListActivity.class, nextStarted()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        click(list.get().findViewById(R.id.iv_right));
        VerifyEnterpriseActivity add = open(VerifyEnterpriseActivity.class, nextStarted());
        VerifyEnterpriseActivityTest.fillEnterprise(add, "新货主", "13800000001");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        // Restarting the list makes it fetch again, which brings in the consignor just added.
        list.pause().stop().restart();
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);

        // Row 0 is the refused consignor posted through the API, whose tv_check opens it in the
        // editor.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check));
        VerifyEnterpriseActivity edit = open(VerifyEnterpriseActivity.class, nextStarted());
        waitFor(() -> "重新提交".equals(text(edit, R.id.tv_submit)));
        // Opening a refused entry also starts the failure-note screen; taking that intent here
        // keeps later nextStarted calls from seeing it.
        nextStarted(); // the failure note
        VerifyEnterpriseActivityTest.fillEnterprise(edit, "补齐货主", "13800000000");
        click(edit.findViewById(R.id.tv_submit));
        waitFor(edit::isFinishing);
        JsonArray mine = api(token, "consignor/consignor_list.do").getAsJsonArray("consignor_list");
        assertEquals(2, mine.size());
        assertEquals("补齐货主", mine.get(0).getAsJsonObject().get("consignor_name").getAsString());
        // The edited entry keeps position 0 and now has status 2, approved.
        assertEquals(2, mine.get(0).getAsJsonObject().get("verify_status").getAsInt());

        ConsignorHomeActivity home = publishTab();
        // The chooser is a list tagged "options1" added to the content view; it offers both
        // verified consignors.
        waitFor(() -> home.findViewById(android.R.id.content).findViewWithTag("options1") != null);
        ListView choices = home.findViewById(android.R.id.content).findViewWithTag("options1");
        assertEquals(2, choices.getAdapter().getCount());
        pick(home.findViewById(android.R.id.content), 1);
        // Choice 1 is the consignor added through the form.
        assertEquals("新货主", text(home, R.id.tv_consignor));

        list.pause().stop().restart();
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is deleted after confirmation; one row and one server entry remain.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete));
        confirm(true);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, api(token, "consignor/consignor_list.do").getAsJsonArray("consignor_list").size());
    }

    @Test
    public void publishingWithNoVerifiedConsignorOffersToAddOne() {
        consignor(2, true);
        publishTab();
        // With no verified consignor, tapping the field shows a dialog; accepting it starts
        // ConsignorListActivity so one can be added.
        settle();
        confirm(true);
        assertEquals(ConsignorListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
