/*
 * Drives the consignor's place screens against the server. The location is fixed with
 * AMapLocationClient.setLocation so the map step gives the same result every run. One test walks a
 * place from being added with an area from the picker and a point from PlaceDetailAreaActivity,
 * through editing and being chosen as the publish tab's loading place, to deletion. The other
 * checks each required field in order, then a save the server refuses because the place was
 * deleted while its form was open. PlaceListActivity is held in an ActivityController so it can be
 * restarted to reload.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Places: list, add with the area and the point picked, edit, select for an order, delete. */
public class PlaceListActivityTest extends ConsignorTestBase {

    /** Picks province, city and county by index in the area picker. */
    static void pickArea(PlaceSaveOrUpdateActivity form, int... at) {
        // The picker is waited for through the view tagged options3, and only then does pick()
        // choose the given index at each level.
        click(form.findViewById(R.id.tv_area));
        waitFor(() -> form.findViewById(android.R.id.content).findViewWithTag("options3") != null);
        pick(form.findViewById(android.R.id.content), at);
    }

    @Test
    public void addPickEditSelectAndDelete() {
        // Fixes the device location and its area code 110105; the map page's intent and the saved
        // latitude of 39.93 both come from these values.
        AMapLocationClient.setLocation(39.93, 116.42, "110105", "北京市", "北京市", "朝阳区");
        click(myPage().findViewById(R.id.rl_my_address));
        ActivityController<PlaceListActivity> list = Robolectric.buildActivity(PlaceListActivity.class, nextStarted()).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);

        click(list.get().findViewById(R.id.iv_right));
        PlaceSaveOrUpdateActivity form = open(PlaceSaveOrUpdateActivity.class, nextStarted());
        // Indexes 0, 0, 1 take the first entry at the first two levels and the second at the
        // third, which the field then shows as 北京市北京市朝阳区.
        pickArea(form, 0, 0, 1);
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_area));
        // The locate button passes the chosen area code on to the point picker.
        click(form.findViewById(R.id.iv_dingwei));
        Intent map = nextStarted();
        assertEquals("110105", map.getStringExtra("areaCode"));
        PlaceDetailAreaActivity point = open(PlaceDetailAreaActivity.class, map);
        RecyclerView pois = point.findViewById(R.id.recyclerView);
        waitFor(() -> pois.getAdapter().getItemCount() > 0 && pois.findViewHolderForAdapterPosition(0) != null);
        // Tapping a point closes the map page and fills in the address while keeping the area
        // picked before.
        pois.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(point.isFinishing());
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_area));
        assertTrue(text(form, R.id.et_address).contains("朝阳区"));

        type(form, R.id.et_place_contact, "钱七");
        type(form, R.id.et_place_mobile, "13700000000");
        type(form, R.id.et_place_name, "一号仓库");
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        // The stored place keeps the picked area code and the latitude set at the start.
        JsonObject saved = api(token, "consignor/place_list.do").getAsJsonArray("place_list").get(0).getAsJsonObject();
        assertEquals("110105", saved.get("area_code").getAsString());
        assertEquals("39.93", saved.get("latitude").getAsString());

        list.pause().stop().restart();
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        PlaceSaveOrUpdateActivity edit = open(PlaceSaveOrUpdateActivity.class, nextStarted());
        // The form opened for an existing place is told apart from the add form by its title.
        assertEquals("修改地址", text(edit, R.id.tv_title_bar));
        type(edit, R.id.et_place_contact, "孙八");
        click(edit.findViewById(R.id.tv_submit));
        waitFor(edit::isFinishing);

        // The publish tab's loading-place field opens the same list for choosing; a tap on a row
        // closes it and copies the place, with the contact just edited, into the form.
        ConsignorHomeActivity home = homeTab(1);
        waitFor(() -> home.findViewById(R.id.tv_select_loading) != null);
        click(home.findViewById(R.id.tv_select_loading));
        PlaceListActivity choose = open(PlaceListActivity.class, nextStarted());
        RecyclerView choices = choose.findViewById(R.id.recycler);
        waitFor(() -> choices.findViewHolderForAdapterPosition(0) != null);
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(choose.isFinishing());
        assertEquals("孙八", text(home, R.id.tv_loading_place_contact));
        assertTrue(text(home, R.id.tv_loading_place_address).startsWith("北京市北京市朝阳区"));

        // The list is restarted and settled again before deleting, so the row tapped belongs to
        // the reloaded list.
        list.pause().stop().restart();
        settle();
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        confirm(true);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, api(token, "consignor/place_list.do").getAsJsonArray("place_list").size());
    }

    @Test
    public void emptyFieldsAndARefusedUpdate() {
        PlaceSaveOrUpdateActivity form = open(PlaceSaveOrUpdateActivity.class);
        // With no area chosen, the locate button only toasts.
        click(form.findViewById(R.id.iv_dingwei));
        assertEquals("请选择省市区", latestToast());
        // Each step pairs the toast expected on submit with the field filled next; a null id
        // stands for the area, which is picked instead of typed, so the loop also pins the order
        // of the checks.
        String[][] steps = {{"请输入联系人", "" + R.id.et_place_contact}, {"请输入联系电话", "" + R.id.et_place_mobile},
                {"请输入地点名称", "" + R.id.et_place_name}, {"请选择所在地区", null}, {"请输入详细地址", "" + R.id.et_address}};
        for (String[] step : steps) {
            click(form.findViewById(R.id.tv_submit));
            assertEquals(step[0], latestToast());
            if (step[1] == null) pickArea(form, 1, 0, 0);
            else type(form, Integer.parseInt(step[1]), "x1");
        }
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);

        // The place went away while it was being edited.
        JsonObject place = api(token, "consignor/place_list.do").getAsJsonArray("place_list").get(0).getAsJsonObject();
        // The list is built fresh so the edit button of its first row opens the place just saved.
        ActivityController<PlaceListActivity> list = Robolectric.buildActivity(PlaceListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        PlaceSaveOrUpdateActivity edit = open(PlaceSaveOrUpdateActivity.class, nextStarted());
        // The place is deleted on the server while its edit form is open, so submitting is refused
        // with 地址不存在 and the form stays open.
        api(token, "consignor/place_delete.do", "id", place.get("id").getAsString());
        click(edit.findViewById(R.id.tv_submit));
        waitFor(() -> "地址不存在".equals(latestToast()));
        assertTrue(!edit.isFinishing());
    }
}
