/*
 * Exercises invoices for paid orders. The first test applies for an invoice from
 * PaidOrderActivity, which first demands a ticked order and then an invoice header. The other two
 * manage headers through ConsignorInvoicesListActivity and ConsignorInvoiceSaveActivity. State is
 * set up and checked both through the UI and directly on the server with api() and list() under
 * the test base's token, so each UI step can be matched against the stored record.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class PaidOrderActivityTest extends ConsignorTestBase {

    @Test
    public void applyForTheInvoiceOfAPaidOrderUnderAHeader() {
        String orderId = paidOrder();
        click(myPage(), R.id.rl_my_invoice);
        PaidOrderActivity paid = open(PaidOrderActivity.class, nextStarted());
        // rows(..., 1) hands back the list holding the single paid order, whose first child is its
        // row; 3379.00元 is that order's amount.
        View row = rows(paid.findViewById(R.id.recyclerView), 1).getChildAt(0);
        assertEquals("3379.00元", text(row, R.id.tv_monetary_amount));
        // Applying with no order ticked only toasts.
        click(paid, R.id.tv_apply);
        assertEquals("请选择货单", latestToast());
        click(row, R.id.iv_select);
        click(paid, R.id.tv_apply);
        // With an order ticked but no header saved, the app toasts and sends the user on to the
        // header list.
        waitFor(() -> "请先添加发票信息".equals(latestToast()));
        assertEquals(ConsignorInvoicesListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Saving a header straight on the server makes the next apply show a chooser dialog
        // instead of redirecting.
        api(token, "consignor/consignor_invoice_save.do", "invoice_name", "华东物产有限公司", "invoice_number", "91310000MA1K000000");
        click(paid, R.id.tv_apply);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog headers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("华东物产有限公司", headers.getListView().getAdapter().getItem(0));
        // Choosing the header submits the application, after which the order leaves this tab, so
        // the list is expected to reach zero rows.
        shadowOf(headers).clickOnItem(0);
        rows(paid.findViewById(R.id.recyclerView), 0);
        // After settling, the second tab lists the order, and the server reports it under status 5
        // with invoice_type 1.
        settle();
        ((TabLayout) paid.findViewById(R.id.tl_indicator)).getTabAt(1).select();
        rows(paid.findViewById(R.id.recyclerView), 1);
        JsonObject applied = list(token, "consignor/consignor_order_list.do", "consignor_order_list", "status", "5");
        assertEquals(orderId, applied.get("id").getAsString());
        assertEquals(1, applied.getAsJsonObject("bill").get("invoice_type").getAsInt());
    }

    @Test
    public void invoiceHeadersAreCheckedAddedEditedAndDeleted() {
        click(open(PaidOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaidOrderActivity.class)), R.id.tv_right);
        ActivityController<ConsignorInvoicesListActivity> headers = Robolectric.buildActivity(ConsignorInvoicesListActivity.class, nextStarted()).setup();
        click(headers.get(), R.id.tv_add);
        ConsignorInvoiceSaveActivity save = open(ConsignorInvoiceSaveActivity.class, nextStarted());
        // fields and missing run in step: each tap of the save button with field i still empty
        // must toast missing[i], then field i is filled, so the loop also pins the order in which
        // the fields are checked.
        int[] fields = {R.id.et_invoice_name, R.id.et_invoice_number, R.id.et_invoice_address, R.id.et_invoice_phone, R.id.et_invoice_bank,
                R.id.et_invoice_account};
        String[] missing = {"请输入发票抬头", "请输入税号", "请输入详细地址", "请输入电话", "请输入开户银行", "请输入银行账号"};
        for (int i = 0; i < fields.length; i++) {
            click(save, R.id.tv_add_consignor_user);
            assertEquals(missing[i], latestToast());
            // Field 0 gets the header name and fields 1 to 5 get 1001 to 1005, which is why the
            // edit screen later shows 1001 as the tax number.
            type(save, fields[i], i == 0 ? "华东物产" : "100" + i);
        }
        click(save, R.id.tv_add_consignor_user);
        waitFor(save::isFinishing);

        // Restarting and resuming the header list is what brings the newly saved header into it.
        headers.pause().stop().restart().resume();
        RecyclerView list = rows(headers.get().findViewById(R.id.recycler), 1);
        assertEquals("华东物产", text(list.getChildAt(0), R.id.tv_invoice_name));
        // A plain tap on a row opens that header for editing, already filled in.
        list.getChildAt(0).performClick();
        ConsignorInvoiceSaveActivity edit = open(ConsignorInvoiceSaveActivity.class, nextStarted());
        assertEquals("1001", text(edit, R.id.et_invoice_number));
        type(edit, R.id.et_invoice_name, "华东物产有限公司");
        click(edit, R.id.tv_add_consignor_user);
        waitFor(edit::isFinishing);
        assertEquals("华东物产有限公司", list(token, "consignor/consignor_invoice_list.do", "consignor_invoice_list").get("invoice_name").getAsString());

        headers.pause().stop().restart().resume();
        // A long press is the delete gesture; after confirming, both the list and the server hold
        // no headers.
        rows(list, 1).getChildAt(0).performLongClick();
        confirm(true);
        rows(list, 0);
        assertEquals(0, api(token, "consignor/consignor_invoice_list.do").getAsJsonArray("consignor_invoice_list").size());
    }

    @Test
    public void aLongPressOnAHeaderOnlyAsksToDeleteIt() {
        // A header stored on the server gives the list one row without going through the form.
        api(token, "consignor/consignor_invoice_save.do", "invoice_name", "华东物产", "invoice_number", "1001");
        ConsignorInvoicesListActivity headers = open(ConsignorInvoicesListActivity.class);
        View row = rows(headers.findViewById(R.id.recycler), 1).getChildAt(0);
        pressAndHold(row);
        // The long press must not also open the edit screen.
        assertNull(nextStarted());
        confirm(true);
        rows(headers.findViewById(R.id.recycler), 0);
    }
}
