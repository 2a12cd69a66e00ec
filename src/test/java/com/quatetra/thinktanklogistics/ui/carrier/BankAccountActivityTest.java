/*
 * Tests the carrier bank-account screen: adding an account through the bank-name lookup, editing
 * it to the rb_qy type with a branch code, and the validation that refuses a bank name that was
 * typed rather than picked. Results are checked on the screen and through the bank_account API.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

public class BankAccountActivityTest extends ConsignorTestBase {

    /** Types part of a bank's name and picks the first bank the lookup offers. */
    static void chooseBank(BankAccountActivity page, String part) {
        // The lookup list becomes visible only once the typed text brings results, so the test
        // waits for ll_recycler before clicking the first row.
        type(page, R.id.et_bank_name, part);
        waitFor(() -> page.findViewById(R.id.ll_recycler).getVisibility() == View.VISIBLE);
        click(rows(page.findViewById(R.id.recycler), 1).getChildAt(0));
    }

    @Test
    public void addThenEditTheAccountWithTheBankLookup() {
        click(myPage(), R.id.rl_bank_account);
        BankAccountActivity page = open(BankAccountActivity.class, nextStarted());
        waitFor(() -> page.findViewById(R.id.ll_account_hint).getVisibility() == View.VISIBLE);
        type(page, R.id.et_account_name, "王强");
        type(page, R.id.et_account_number, "6222020000000001");
        chooseBank(page, "建设");
        assertEquals("中国建设银行", text(page, R.id.et_bank_name));
        assertEquals(View.GONE, page.findViewById(R.id.ll_recycler).getVisibility());
        click(page, R.id.tv_submit);
        waitFor(() -> "中国建设银行".equals(text(page, R.id.tv_bank_name)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_right).getVisibility());
        assertEquals("6222020000000001", text(page, R.id.tv_account_number));

        // tv_right is visible only once an account exists, and it reopens the form with the saved
        // name.
        click(page, R.id.tv_right);
        assertEquals("王强", text(page, R.id.et_account_name));
        // Choosing rb_qy makes the branch code required, so the first submit is refused until it
        // is typed. The API then reports bank_type 2 and bank code 105 for the bank picked
        // earlier.
        click(page, R.id.rb_qy);
        click(page, R.id.tv_submit);
        assertEquals("请输入开户支行行号", latestToast());
        type(page, R.id.et_account_opening_branch, "105290000001");
        click(page, R.id.tv_submit);
        waitFor(() -> "105290000001".equals(text(page, R.id.tv_account_opening_branch)));
        JsonObject account = api(token, "carrier/bank_account.do").getAsJsonObject("bank_account");
        assertEquals(2, account.get("bank_type").getAsInt());
        assertEquals("105", account.get("bank_code").getAsString());
    }

    @Test
    public void theAccountNeedsANameANumberAndABankPickedFromTheLookup() {
        BankAccountActivity page = open(BankAccountActivity.class, new Intent());
        waitFor(() -> page.findViewById(R.id.ll_account_hint).getVisibility() == View.VISIBLE);
        String[] missing = {"请输入账户名", "请输入银行卡号", "请选择正确的银行名称"};
        int[] fields = {R.id.et_account_name, R.id.et_account_number, R.id.et_bank_name};
        String[] values = {"王强", "6222020000000001", "中国建设银行"};
        // Each pass submits before filling the next field, so the toasts come in the order name,
        // number, bank. A bank name typed in full still fails, and editing a picked name fails
        // too. The API shows no account was saved.
        for (int i = 0; i < missing.length; i++) {
            click(page, R.id.tv_submit);
            assertEquals(missing[i], latestToast());
            type(page, fields[i], values[i]);
        }
        click(page, R.id.tv_submit);
        assertEquals("请选择正确的银行名称", latestToast());
        chooseBank(page, "建设");
        type(page, R.id.et_bank_name, "中国建设银行1");
        click(page, R.id.tv_submit);
        assertEquals("请选择正确的银行名称", latestToast());
        assertEquals(null, api(token, "carrier/bank_account.do").get("bank_account"));
    }
}
