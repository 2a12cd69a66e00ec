/*
 * Tests goods on the consignor's publish tab. The goods field opens a dialog whose outer list
 * leads, at position 0, to SaveGoodsActivity and holds, at position 1, an inner list of saved
 * goods. goodsPicker opens that dialog and waits for the inner list to reach a given count, and
 * swipeDelete removes one row through its swipe menu. Goods are added both through the form and
 * straight through api(), and the results are checked against goods_list on the server.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** Goods: the picker of the publish tab lists, adds (SaveGoodsActivity), selects and deletes them. */
public class SaveGoodsActivityTest extends ConsignorTestBase {

    /** The goods list inside the picker opened from the publish tab's goods field. */
    static RecyclerView goodsPicker(ConsignorHomeActivity home, int count) {
        click(home.findViewById(R.id.goods_name));
        // The dialog must exist, hold the outer list and be showing before its rows are read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView outer = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor(() -> outer.findViewHolderForAdapterPosition(1) != null);
        RecyclerView goods = outer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        // With a count of 0 only the adapter size is checked; otherwise the last row must also be
        // laid out, so callers can reach any row by position.
        waitFor(() -> goods.getAdapter().getItemCount() == count && (count == 0 || goods.findViewHolderForAdapterPosition(count - 1) != null));
        return goods;
    }

    /** Swipes the row's menu open and taps its delete item, then confirms. */
    static void swipeDelete(RecyclerView goods, int row) {
        ((SwipeMenuRecyclerView) goods).smoothOpenRightMenu(row, 0);
        // One second of main-looper time lets the menu's smooth-open animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        goods.findViewHolderForAdapterPosition(row).itemView.computeScroll(); // what the next frame's draw would do
        ArrayList<View> found = new ArrayList<>();
        goods.findViewHolderForAdapterPosition(row).itemView.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick(); // the menu item around its label
        // Confirming the dialog is what sends the delete.
        confirm(true);
    }

    @Test
    public void addSelectAndDeleteGoods() {
        ConsignorHomeActivity home = homeTab(1);
        waitFor(() -> home.findViewById(R.id.goods_name) != null);
        goodsPicker(home, 0);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        SaveGoodsActivity save = open(SaveGoodsActivity.class, nextStarted());
        type(save, R.id.et_goods_name, "钢材");
        type(save, R.id.et_goods_type, "金属");
        click(save.findViewById(R.id.tv_submit));
        waitFor(save::isFinishing);
        // A second goods item saved on the server makes the picker show two rows.
        api(token, "consignor/goods_save.do", "goods_name", "煤炭");

        RecyclerView goods = goodsPicker(home, 2);
        // The row's content, inside the swipe layout, takes the tap.
        ((View) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_name).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        // Choosing row 0 and pressing tv_add fills the goods field with 钢材, the item added through
        // the form, whose type the server keeps as 金属.
        assertEquals("钢材", text(home, R.id.goods_name));
        assertEquals("金属", api(token, "consignor/goods_list.do").getAsJsonArray("goods_list").get(0).getAsJsonObject().get("goods_type").getAsString());

        goods = goodsPicker(home, 2);
        // The second row's goods are deleted on the server first, so deleting that row in the UI
        // is refused with 货物不存在.
        api(token, "consignor/goods_delete.do", "id", api(token, "consignor/goods_list.do").getAsJsonArray("goods_list").get(1).getAsJsonObject().get("id").getAsString());
        swipeDelete(goods, 1);
        waitFor(() -> "货物不存在".equals(latestToast()));
        // Deleting row 0 succeeds; only that row leaves the picker, so the adapter keeps one item
        // while the server list is empty.
        swipeDelete(goods, 0);
        // goods is reassigned above, so it is copied to a local that never changes, which the
        // lambda below may use.
        RecyclerView left = goods;
        waitFor(() -> left.getAdapter().getItemCount() == 1);
        assertEquals(0, api(token, "consignor/goods_list.do").getAsJsonArray("goods_list").size());
    }

    @Test
    public void aGoodsNameIsRequired() {
        SaveGoodsActivity save = open(SaveGoodsActivity.class);
        type(save, R.id.et_goods_type, "金属");
        click(save.findViewById(R.id.tv_submit));
        // A type without a name is refused with a toast and the screen stays open.
        assertEquals("请输入货物名称", latestToast());
        assertFalse(save.isFinishing());
    }
}
