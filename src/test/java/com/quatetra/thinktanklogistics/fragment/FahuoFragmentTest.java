package com.quatetra.thinktanklogistics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.PlaceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FahuoFragmentTest extends ConsignorTestBase {
    ConsignorHomeActivity home;

    View page(int position) {
        ViewPager pager = home.findViewById(R.id.page_content);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    View form() {
        return page(1);
    }

    void click(int id) {
        form().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void type(int id, String text) {
        ((EditText) form().findViewById(id)).setText(text);
    }

    /** Picks row i of the picker shown over the screen and confirms. */
    void pick(int i) {
        View content = home.findViewById(android.R.id.content);
        waitFor(() -> content.findViewWithTag("options1") != null || content.findViewWithTag("year") != null);
        ListView list = content.findViewWithTag("options1");
        if (list != null) list.performItemClick(null, i, i);
        content.findViewById(R.id.tv_finish).performClick();
    }

    void choosePlace(int id, String name) {
        click(id);
        Intent intent = nextStarted();
        PlaceListActivity places = Robolectric.buildActivity(PlaceListActivity.class, intent).setup().get();
        RecyclerView list = places.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_contact)).getText().toString().equals("李" + name)) list.getChildAt(i).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void openForm() {
        home = Robolectric.buildActivity(ConsignorHomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.page_content)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void publishAnOrdinaryOrder() {
        place("甲仓");
        place("乙厂");
        goods("煤炭");
        openForm();

        click(R.id.goods_name);
        waitFor(() -> home.getFragmentManager().findFragmentByTag("goods") != null);
        View dialog = ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("goods")).getDialog().findViewById(R.id.recyclerView);
        dialog.measure(0, 0);
        dialog.layout(0, 0, 1000, 2000);
        RecyclerView goods = ((RecyclerView) dialog).getChildAt(1).findViewById(R.id.recyclerView);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 1000);
        View row = goods.getChildAt(0).findViewById(R.id.tv_goods_name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("goods")).getDialog().findViewById(R.id.tv_add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("煤炭", ((TextView) form().findViewById(R.id.goods_name)).getText().toString());

        choosePlace(R.id.tv_select_loading, "甲仓");
        choosePlace(R.id.tv_select_receipt, "乙厂");
        click(R.id.tv_pay);
        ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("pay")).getDialog().findViewById(R.id.tv_delay_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(R.id.tv_start_date);
        pick(0);
        click(R.id.tv_end_date);
        pick(0);
        click(R.id.vehicle_type);
        pick(1);
        click(R.id.vehicle_length);
        pick(2);
        type(R.id.freight_price, "100");
        type(R.id.vehicle_count, "2");
        ((CheckBox) form().findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.tv_next);
        waitFor(() -> ((ViewPager) home.findViewById(R.id.page_content)).getCurrentItem() == 2);

        JsonObject order = api(token, "consignor/consignor_order_list.do", "status", "1").getAsJsonArray("consignor_order_list").get(0).getAsJsonObject();
        assertEquals("煤炭", order.get("goods_name").getAsString());
        assertEquals(2, order.get("payment_mode").getAsInt());
        assertEquals("厢式货车", order.get("vehicle_type").getAsString());
        assertEquals("9.6米", order.get("vehicle_length").getAsString());
        assertEquals(2, order.get("verify_status").getAsInt());
        assertTrue(order.getAsJsonObject("loading_place").get("place_name").getAsString().equals("甲仓"));
    }
}
