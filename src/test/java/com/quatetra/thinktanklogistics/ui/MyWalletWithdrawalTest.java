/*
 * Drives the carrier wallet screen against the backend. The first test pays an order, adds a bank
 * account and opens the wallet, then checks that a withdrawal moves the whole shown balance into
 * the frozen amount. The second starts with no bank account, follows the confirm dialog to the
 * bank-account screen, then adds an account with nothing earned and expects the
 * insufficient-balance toast.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.carrier.BankAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyWalletWithdrawalTest extends CarrierTestBase {

    /**
     * Adds the bank account over the API instead of through its screen, so the wallet's account
     * check passes before a withdrawal is clicked.
     */
    private static void bankAccount(Carrier c) {
        api(c.t, "carrier/bank_account_add.do", "bank_type", "1", "bank_name", "中国工商银行", "bank_code", "102",
                "account_number", "6222000011112222", "account_name", "张师傅");
    }

    @Test
    public void aWithdrawalMovesTheFreightEarnedToFreeze() {
        Shipper s = shipper();
        Carrier c = carrier(4);
        paid(s, c, order(s.t, s.c, FROM, TO, 1, "unload_fee", "30"));
        bankAccount(c);
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        waitFor(() -> text(wallet, R.id.tv_balance).equals("3080.00"));
        assertEquals("可提现金额", text(wallet, R.id.tv_freeze_hint));
        click(wallet.findViewById(R.id.ll_wallet_withdrawal));
        // The frozen figure is awaited because it changes only after the withdrawal request is
        // answered; then the toast and a balance of 0.00 confirm the whole 3080.00 moved.
        waitFor(() -> text(wallet, R.id.tv_freeze).equals("3080.00"));
        assertEquals("提现申请已提交", latestToast());
        assertEquals("0.00", text(wallet, R.id.tv_balance));
    }

    @Test
    public void withoutABankAccountTheCarrierIsLedToCreateOneAndWithoutMoneyToldSo() {
        Carrier c = carrier(4);
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.ll_wallet_withdrawal));
        settle();
        assertEquals("您当前尚未创建账户，请前去创建!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_message)).getText().toString());
        confirm(true);
        assertEquals(BankAccountActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The account is added while the wallet stays open, so the second click passes the account
        // check and reaches the balance check, which refuses an empty wallet.
        bankAccount(c);
        click(wallet.findViewById(R.id.ll_wallet_withdrawal));
        waitFor(() -> "可提现余额不足".equals(latestToast()));
    }
}
