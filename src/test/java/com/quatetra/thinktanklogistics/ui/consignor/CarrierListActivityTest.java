/*
 * Tests the shipper's favourite-carrier list. A carrier is added by phone number through a dialog
 * and deleted after confirmation. The list refuses an empty phone, an unknown one and one already
 * saved. account(phone, 3, true) creates the carrier that the phone search finds, and the API
 * confirms server state after the UI steps.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

public class CarrierListActivityTest extends ConsignorTestBase {

    @Test
    public void addAFavouriteCarrierByPhoneAndDeleteIt() {
        String carrier = newPhone();
        // The carrier account must exist before its phone is entered, or the server reports that
        // no carrier was found.
        account(carrier, 3, true);
        click(myPage().findViewById(R.id.rl_my_carrier_list));
        CarrierListActivity screen = open(CarrierListActivity.class, nextStarted());
        RecyclerView rows = screen.findViewById(R.id.recycler);

        click(screen.findViewById(R.id.iv_right));
        confirmWith(carrier);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // visibleTexts joins each row's texts with newlines; a new carrier shows zero orders taken
        // and zero vehicles.
        assertTrue(visibleTexts(screen).contains("承运" + carrier + "\n删除\n接单数：0\n车辆数：0\n"));

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_carrier_favorite_delete));
        // The delete button asks for confirmation, and confirm(true) accepts it.
        confirm(true);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, api(token, "consignor/carrier_favorite.do").getAsJsonArray("carrier_list").size());
    }

    @Test
    public void emptyUnknownAndRepeatedPhonesAreRefused() {
        String carrier = newPhone();
        account(carrier, 3, true);
        // The carrier is saved through the API beforehand, so adding it again through the dialog
        // must be refused.
        api(token, "consignor/carrier_favorite_add.do", "mobile", carrier);
        CarrierListActivity screen = open(CarrierListActivity.class);
        click(screen.findViewById(R.id.iv_right));
        // An empty phone is rejected on the device without a request, so the toast is checked at
        // once rather than polled.
        confirmWith("");
        assertEquals("请输入手机号", latestToast());
        confirmWith(newPhone());
        // An unknown phone is refused by the server, so the toast arrives asynchronously.
        waitFor(() -> "未找到该承运方".equals(latestToast()));
        click(screen.findViewById(R.id.iv_right));
        confirmWith(carrier);
        waitFor(() -> "已收藏".equals(latestToast()));
        // Neither refusal added a row, and the earlier favourite is still the only one.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
