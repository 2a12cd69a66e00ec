/*
 * Checks consignor settlement. Orders signed by a driver show up on the 待结算 tab of the order list.
 * From there one order is settled in SettlementDetailsSingleActivity, or several in
 * SettlementDetailsBatchActivity. The tax and total shown follow the invoice type chosen with the
 * rb_ buttons, and after applying, the order's bill on the server records the confirmation,
 * invoice type and tax. An order confirmed on the server while its page is open must be refused,
 * and the page must stay open.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

public class SettlementDetailsTest extends ConsignorTestBase {

    /** The order list's 待结算 tab, reached by the home page's settlement tile. */
    View toSettle(int n) {
        // The settlement tile switches home to page 2 and selects tab 1 there; the asserts pin
        // both before rows(..., n) is given the expected order count.
        click(homeTab(0), R.id.rl_jiesuan);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.page_content)).getCurrentItem());
        View page = page(2);
        assertEquals(1, ((TabLayout) page.findViewById(R.id.tl_indicator)).getSelectedTabPosition());
        rows(page.findViewById(R.id.recyclerView), n);
        return page;
    }

    JsonObject bill(String orderId) {
        // Reads the bill nested in the order as the server returns it.
        return api(token, "consignor/consignor_order.do", "id", orderId).getAsJsonObject("consignor_order").getAsJsonObject("bill");
    }

    @Test
    public void settleOneOrderWithTheTaxOfTheChosenInvoice() {
        String orderId = signedOrder(driver());
        View orders = toSettle(1);
        View row = laidOut(orders.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("待货主结算", text(row, R.id.tv_status));
        click(row, R.id.tv_order_confirm);
        SettlementDetailsSingleActivity single = open(SettlementDetailsSingleActivity.class, nextStarted());
        // 279.00 is 9% of the 3100.00 untaxed total that rb_2 later shows, and 3379.00 is 3100.00
        // + 279.00.
        waitFor(() -> "279.00元".equals(text(single, R.id.tv_tax_amount)));
        assertEquals("3379.00元", text(single, R.id.tv_all_tax_amount));
        rows(single.findViewById(R.id.recyclerView), 2);
        assertEquals("3000.00元", text(single, R.id.freight_amount));
        click(single, R.id.rb_4);
        // rb_4 gives 93.00, which is 3% of 3100.00, and a total of 3100.00 + 93.00 = 3193.00.
        waitFor(() -> "93.00元".equals(text(single, R.id.tv_tax_amount)));
        assertEquals("3193.00元", text(single, R.id.tv_all_tax_amount));
        click(single, R.id.rb_2);
        assertEquals("0元", text(single, R.id.tv_tax_amount));
        assertEquals("3100.00元", text(single, R.id.tv_all_tax_amount));
        click(single, R.id.rb_1);
        // rb_1 also gives 93.00, and it is the choice submitted.
        waitFor(() -> "93.00元".equals(text(single, R.id.tv_tax_amount)));

        click(single, R.id.tv_apply_for_invoice);
        waitFor(single::isFinishing);
        JsonObject bill = bill(orderId);
        // The submitted choice is stored as invoice_type 2 with a tax_amount of 93.00, alongside
        // the consignor's confirmation.
        assertEquals(1, bill.get("consignor_confirm").getAsInt());
        assertEquals(2, bill.get("invoice_type").getAsInt());
        assertEquals("93.00", bill.get("tax_amount").getAsString());
        // The list behind is told to reload.
        waitFor(() -> "待承运结算".equals(text(laidOut(orders.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_status)));
    }

    @Test
    public void anOrderSettledMeanwhileIsRefused() {
        String orderId = signedOrder(driver());
        click(laidOut(toSettle(1).findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_order_confirm);
        SettlementDetailsSingleActivity single = open(SettlementDetailsSingleActivity.class, nextStarted());
        waitFor(() -> "279.00元".equals(text(single, R.id.tv_tax_amount)));
        // Confirming on the server, without an invoice, takes the order out of the settleable
        // state before the page submits.
        api(token, "consignor/consignor_order_confirm.do", "id", orderId, "is_invoice", "0");
        click(single, R.id.tv_apply_for_invoice);
        waitFor(() -> latestToast() != null && latestToast().endsWith("不在待结算状态"));
        assertFalse(single.isFinishing());
    }

    @Test
    public void settleABatchOfTheTickedOrders() {
        Carrier driver = driver();
        String first = signedOrder(driver), second = signedOrder(driver);
        click(toSettle(2), R.id.tv_settlement_batch);
        SettlementDetailsBatchActivity batch = open(SettlementDetailsBatchActivity.class, nextStarted());
        RecyclerView list = rows(batch.findViewById(R.id.recyclerView), 2);
        // Each row shows the 3100.00 untaxed amount.
        assertEquals("3100.00元", text(list.getChildAt(0), R.id.monetary_amount));
        click(batch, R.id.tv_apply_for_invoice);
        waitFor(() -> "请填写货单".equals(latestToast()));

        click(batch, R.id.tv_select);
        // Selecting all ticks both orders: the tax becomes 2 × 279.00 = 558.00 and the total 2 ×
        // 3379.00 = 6758.00, and the button then reads 取消.
        waitFor(() -> "558.00元".equals(text(batch, R.id.tv_tax_amount)));
        assertEquals("6758.00元", text(batch, R.id.tv_all_tax_amount));
        assertEquals("取消", text(batch, R.id.tv_select));
        // Unticking one row brings the tax back to 279.00 and the button back to 全选.
        click(laidOut(list).getChildAt(1), R.id.iv_select);
        waitFor(() -> "279.00元".equals(text(batch, R.id.tv_tax_amount)));
        assertEquals("全选", text(batch, R.id.tv_select));
        // With rb_2, the one ticked order is settled with no tax, so its bill shows is_invoice 0.
        click(batch, R.id.rb_2);
        assertEquals("0元", text(batch, R.id.tv_tax_amount));
        assertEquals("3100.00元", text(batch, R.id.tv_all_tax_amount));

        click(batch, R.id.tv_apply_for_invoice);
        waitFor(batch::isFinishing);
        // The newest order is listed first, so the second row unticked is the first order.
        assertEquals(1, bill(second).get("consignor_confirm").getAsInt());
        assertEquals(0, bill(second).get("is_invoice").getAsInt());
        // The unticked order is left unconfirmed.
        assertEquals(0, bill(first).get("consignor_confirm").getAsInt());
    }
}
