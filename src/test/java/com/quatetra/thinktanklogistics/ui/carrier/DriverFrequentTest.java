/*
 * Exercises the frequent-route screens. These include the list with its remaining-count header,
 * the save form with a three-level area picker, deletion by long press, and select mode. In select
 * mode, tapping a route finishes the list and sets that route as the goods filter on the home
 * screen. Some routes are saved straight through the API to reach states quickly, such as a second
 * route or the limit of ten. The list's outer RecyclerView holds a nested one that carries the
 * route rows, so the helpers reach rows through routes().
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

/** Frequent routes — list, add through the area picker, the limit of ten, delete, pick as the goods filter. */
public class DriverFrequentTest extends CarrierTestBase {

    /** The route rows of the list screen (the nested list of FrequentAdapter). */
    static RecyclerView routes(DriverFrequentListActivity a) {
        // The outer list must already have a child here, which is why callers wait for
        // recyclerView.getChildCount() > 0 before using this.
        return (RecyclerView) a.recyclerView.getChildAt(0);
    }

    /** Clicks (or long-clicks) a route row: its content sits inside the swipe menu's layout. */
    static void row(DriverFrequentListActivity a, int i, boolean longClick) {
        View content = (View) routes(a).getChildAt(i).findViewById(R.id.loading_place).getParent();
        if (longClick) content.performLongClick();
        else content.performClick();
        // idle() runs the main-looper work queued by the click, so a dialog or a finish it causes
        // is visible to the caller straight away.
        idle();
    }

    static int saved() {
        // Counts routes on the server, which is how a deletion is confirmed independently of the
        // list screen.
        return api(token(), "carrier/driver_frequent_list.do").getAsJsonArray("frequent_list").size();
    }

    @Test
    public void routeAddedWithTheAreaPickerIsPickedAsTheGoodsFilter() {
        verifiedCarrier(5);
        DriverFrequentListActivity list = open(DriverFrequentListActivity.class);
        // A fresh account has no routes, so the header shows the full allowance of ten.
        waitFor(() -> visibleTexts(list).contains("还可以添加10条"));
        click(list, R.id.tv_right);
        Activity save = open(DriverFrequentSaveActivity.class, nextStarted());
        // The three indices pick province, city and district in turn; the field then shows only
        // the district name.
        pick(save, R.id.loading_code, 0, 0, 0);
        pick(save, R.id.receipt_code, 3, 1, 1);
        assertEquals("东城区", text(save, R.id.loading_code));
        assertEquals("黄岛区", text(save, R.id.receipt_code));
        save.findViewById(R.id.tv_submit).performClick();
        waitFor(save::isFinishing);
        // A second route is added through the API so that select mode has two rows to choose from.
        api(token(), "carrier/driver_frequent_save.do", "loading_code", "130102", "receipt_code", "140105");

        Activity home = open(CarrierHomeActivity.class);
        ((FragmentTabHost) home.findViewById(R.id.tabhost)).setCurrentTab(1);
        idle();
        settle();
        ((TabLayout) home.findViewById(R.id.tl_optional_courses_indicator)).getTabAt(2).select();
        // The filter starts from the route saved through the form, shown by its loading district.
        waitFor(() -> "东城区".contentEquals(((TextView) home.findViewById(R.id.tv_loading)).getText()));
        click(home, R.id.iv_select_lins);
        Intent pick = nextStarted();
        // Type 1 opens the list in select mode; the list without it ignores plain taps, as the
        // second test checks.
        assertEquals(1, pick.getIntExtra("type", 0));
        DriverFrequentListActivity select = open(DriverFrequentListActivity.class, pick);
        waitFor(() -> select.recyclerView.getChildCount() > 0 && routes(select).getChildCount() == 2);
        // Two routes are saved, leaving eight of the ten allowed.
        assertTrue(visibleTexts(select).contains("还可以添加8条"));
        // pressing and holding a route to delete it does not pick it too
        View held = (View) routes(select).getChildAt(0).findViewById(R.id.loading_place).getParent();
        // Holding a row opens the delete dialog without also picking the route, so the list stays
        // open. Cancelling keeps both routes.
        pressAndHold(held);
        assertFalse(select.isFinishing());
        clickDialog("取消");
        // Tapping the second row, the API-added route, finishes the list and writes that route's
        // two districts into the home screen.
        row(select, 1, false);
        assertTrue(select.isFinishing());
        assertEquals("长安区", text(home, R.id.tv_loading));
        assertEquals("小店区", text(home, R.id.tv_receipt));
    }

    @Test
    public void bothAreasAreRequiredTenRoutesAtMostAndALongPressDeletes() {
        verifiedCarrier(4);
        Activity save = open(DriverFrequentSaveActivity.class);
        // The loading area is checked before the receipt area.
        click(save, R.id.tv_submit);
        assertEquals("请选择装货地", latestToast());
        pick(save, R.id.loading_code, 1, 1, 0);
        click(save, R.id.tv_submit);
        assertEquals("请选择卸货地", latestToast());

        // Ten routes are saved directly so the list starts at the limit.
        for (int i = 0; i < 10; i++) api(token(), "carrier/driver_frequent_save.do", "loading_code", "110101", "receipt_code", "370102");
        DriverFrequentListActivity list = open(DriverFrequentListActivity.class);
        waitFor(() -> list.recyclerView.getChildCount() > 0 && routes(list).getChildCount() > 0);
        // At the limit, the add button only shows a toast and starts no screen.
        click(list, R.id.tv_right);
        assertEquals("最多添加10条常跑路线", latestToast());
        assertNull(nextStarted());
        // a tap outside select mode does nothing
        row(list, 0, false);
        assertTrue(!list.isFinishing());
        // A long press and then confirming deletes the route on the server; the count is polled
        // because the request is asynchronous.
        row(list, 0, true);
        clickDialog("确定");
        waitFor(() -> saved() == 9);
    }
}
