/*
 * Robolectric tests of the wallet screen check the balance and bill lines after a paid order, and
 * show that a recharge changes nothing until the server marks it paid. Refreshes are triggered by
 * restarting the activity through its controller, and a refused amount starts no payment page.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import freight.backend.FreightServer;

public class MyWalletActivityTest extends ConsignorTestBase {

    void recharge(MyWalletActivity wallet, String amount) {
        click(wallet, R.id.ll_wallet_recharge);
        // Taps recharge and submits the amount through the input dialog.
        confirmWith(amount);
    }

    @Test
    public void balanceBillLinesAndARechargeLeftUnpaid() {
        paidOrder();
        click(myPage(), R.id.rl_my_wallet);
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class, nextStarted()).setup();
        MyWalletActivity wallet = controller.get();
        // paidOrder leaves 5000.00 recharged minus 3379.00 paid, so the balance is 1621.00. Lines
        // are listed newest first, so the payment comes before the recharge.
        waitFor(() -> "1621.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("0.00", text(wallet, R.id.tv_freeze));
        assertEquals("已冻结资金", text(wallet, R.id.tv_freeze_hint));
        RecyclerView lines = rows(wallet.findViewById(R.id.recycler), 2);
        assertEquals("-3379.00", text(lines.getChildAt(0), R.id.tv_amount));
        assertEquals("+5000.00", text(lines.getChildAt(1), R.id.tv_amount));
        assertEquals("充值/提现-充值", text(lines.getChildAt(1), R.id.tv_amount_type));

        recharge(wallet, "200");
        Intent page = awaitStarted();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/pay/recharge.html?no="));
        // The payment page opens with type -1 and a recharge url carrying the order number.
        assertEquals(-1, page.getIntExtra("type", 0));
        controller.pause().stop().restart().resume();
        // While the recharge is still unpaid, a refresh keeps the balance at 1621.00 and the list
        // at two lines.
        rows(lines, 2);
        assertEquals("1621.00", text(wallet, R.id.tv_balance));
        settle();
        FreightServer.markPaid(token);
        controller.pause().stop().restart().resume();
        // Once paid, the balance becomes 1621.00 plus 200.00, which is 1821.00, and a third line
        // with +200.00 appears at the top.
        waitFor(() -> "1821.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("+200.00", text(rows(lines, 3).getChildAt(0), R.id.tv_amount));
    }

    @Test
    public void aRefusedRechargeOpensNoPaymentPage() {
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        recharge(wallet, "0");
        waitFor(() -> "请输入正确的金额".equals(latestToast()));
        // An amount of 0 is refused with a toast, and no payment page is started.
        assertEquals(null, nextStarted());
    }
}
