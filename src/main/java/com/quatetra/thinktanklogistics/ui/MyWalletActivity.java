/*
 * Shows the user's wallet: the balance, a second amount and a list of account entries, reloaded
 * from the server each time the screen starts. Three POST requests use this activity as their
 * callback, each tagged with a request code (4151 account load, 4152 withdrawal, 4153 recharge),
 * and onSuccess and onFailure switch on that code to choose how to parse and react. A successful
 * withdrawal reloads the account, and a successful recharge opens a web page at the URL the server
 * returns. Only consignor users get the recharge dialog, and a withdrawal refused with code 4
 * offers to open the bank-account screen.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.AccountDetailAdapter;
import com.quatetra.thinktanklogistics.common.bean.AccountBillDetailBean;
import com.quatetra.thinktanklogistics.common.bean.BaseBean;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.bean.JRechargeBean;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.common.view.ConfirmDialog;
import com.quatetra.thinktanklogistics.ui.carrier.BankAccountActivity;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Shows bean.account.freeze; its label in tvFreezeHint depends on the user's role.
     */
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.tv_balance_hint)
    TextView tvBalanceHint;
    @BindView(R.id.tv_freeze_hint)
    TextView tvFreezeHint;
    /**
     * Label text set in initView.
     */
    @BindView(R.id.tv_b)
    TextView tv_b;

    /**
     * Created empty in initRecyclerView and refilled from account_detail on every 4151 response,
     * so initView must run before any response arrives.
     */
    private AccountDetailAdapter adapter;

    @Override
    public void initView() {
        tvTitleBar.setText(R.string.tv_my_wallet);
        // Roles at or above ROLECARRIERONE see the second amount labelled as withdrawable funds;
        // lower roles see it labelled as frozen funds.
        if (MyApplication.getRole() >= CommonType.ROLECARRIERONE) {
            tvFreezeHint.setText("可提现金额");
            tv_b.setText("提现");
        } else {
            tvFreezeHint.setText("已冻结资金");
            tv_b.setText("提现");
        }
        initRecyclerView();
    }

    /**
     * Loading here rather than in initView means returning from the recharge web page or the
     * bank-account screen refreshes the figures.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadBill();
    }

    void loadBill() {
        // The result arrives in the 4151 branch of onSuccess, or in onFailure.
        HttpHelper.getInstance().post(4151, ApiRequests.createAccountRequest(), this);
    }

    void withdraw() {
        // Sends no amount; the request is built entirely by createWithdrawalRequest. The outcome
        // is handled under 4152 in both onSuccess and onFailure.
        HttpHelper.getInstance().post(4152, ApiRequests.createWithdrawalRequest(), this);
    }

    void recharge(String amount) {
        // The amount is the dialog's raw text, passed on without any check here.
        HttpHelper.getInstance().post(4153, ApiRequests.createRechargeRequest(amount), this);
    }

    void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null data means the list starts empty until setNewData fills it.
        adapter = new AccountDetailAdapter(null);
        adapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_left, R.id.ll_wallet_recharge, R.id.ll_wallet_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_wallet_recharge:
                // Users of any other type get no dialog, so the click does nothing for them;
                // getUserType must not return null, or equals throws NullPointerException.
                if (CallUtil.getUserType().equals("consignor")) {
                    // Kept final so the positive-button listener can read the typed amount from
                    // the same builder.
                    final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
                    ConfirmDialog dialog = builder.setTitle(getString(R.string.tv_wallet_recharge))
                            .setInputEnabled(true)
                            .setHint("请输入金额")
                            .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The text is read from the builder after dismiss, so it is
                                    // still available once the dialog is closed.
                                    recharge(builder.getInputText());

                                }
                            })
                            .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    // Not cancelable, so only the two buttons close it.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case R.id.ll_wallet_withdrawal:
                // Posts at once with no confirmation step.
                withdraw();
                break;
        }
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        // The base class handles the result first; the switch then reacts per request code.
        super.onSuccess(result);
        switch (result.requestCode) {
            case 4151: {
                AccountBillDetailBean bean = GsonUtils.getGson().fromJson(result.data, AccountBillDetailBean.class);
                tvBalance.setText(bean.account.balance);
                tvFreeze.setText(bean.account.freeze);
                // Replaces the whole list rather than appending, so repeated loads from onStart do
                // not duplicate entries.
                adapter.setNewData(bean.account_detail);
                break;
            }
            case 4152: {
                BaseBean bean = GsonUtils.getGson().fromJson(result.data, BaseBean.class);
                ToastUtil.showCustomToast(bean.msg);
                // Reloads so the balance and entries reflect the withdrawal.
                loadBill();
                break;
            }
            case 4153: {
                JRechargeBean bean = GsonUtils.getGson().fromJson(result.data, JRechargeBean.class);
                String url = bean.url;
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("title", getString(R.string.tv_wallet_recharge));
                intent.putExtra("url", url);
                // The web screen receives the title, the server URL and type -1.
                intent.putExtra("type", -1);
                startActivity(intent);
                break;
            }

        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        // Only withdrawal failures parse error.data as a BaseBean; every other failure just shows
        // resultMessage.
        if (error.serverErrorRequestCode == 4152) {
            BaseBean bean = GsonUtils.getGson().fromJson(error.data, BaseBean.class);
            // code 4: no account has been created yet
            if (bean.code == 4) {
                ConfirmDialog dialog = new ConfirmDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您当前尚未创建账户，请前去创建!")
                        .setPositiveButton("去创建", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // After the account is created and the user returns, onStart
                                // reloads the wallet.
                                Intent intent = new Intent(MyWalletActivity.this, BankAccountActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                // Not cancelable, so the user must choose to create an account or cancel.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // Withdrawal failures with any other code show the server's own message.
                ToastUtil.showCustomToast(bean.msg);
            }
        } else {
            ToastUtil.showCustomToast(error.resultMessage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

}
