/*
 * A screen for editing a bank account: it supplies activity_edit_bank_account as its layout, holds
 * empty-string defaults for the account fields, type 1 and a null account detail, and does nothing
 * in initView.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.BankAccountBean;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class EditBankAccountActivity extends BaseActivity {
    String cardholderName = "";
    String bankAccountNumber = "";
    String bankName = "";
    String branchName = "";
    String idCardNumber = "";
    String phone = "";
    int type = 1;
    BankAccountBean.BankAccountDetailBean accountDetail = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bank_account;
    }

    @Override
    public void initView() {

    }
}
