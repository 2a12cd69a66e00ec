/*
 * Lets the user view, add or edit a bank account, switching one screen between a read-only detail
 * mode and an edit mode. Requests go out through HttpHelper with numeric request codes, and their
 * replies come back through onSuccess. The account fetch decides the mode, a save triggers a new
 * fetch, and a bank-name search fills a suggestion list under the bank-name field. The raw account
 * JSON is kept and parsed again whenever the detail view is rebuilt or editing starts. Form values
 * sit in String fields, are copied from the edit texts on submit and are checked by validateInput
 * before sending.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.BankAdapter;
import com.quatetra.thinktanklogistics.common.bean.BankAccountBean;
import com.quatetra.thinktanklogistics.common.bean.BankCodeBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.LogUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户页面
 */
public class BankAccountActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_gr)
    RadioButton rb_gr;
    @BindView(R.id.rb_qy)
    RadioButton rb_qy;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_opening_branch)
    TextView tvAccountOpeningBranch;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_account_hint)
    LinearLayout llAccountHint;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_account_opening_branch)
    EditText etAccountOpeningBranch;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    @BindView(R.id.ll_account_opening_branch)
    LinearLayout llAccountOpeningBranch;
    @BindView(R.id.ll_recycler)
    LinearLayout llRecycler;

    /**
     * Set only when a bank is taken from the suggestion list or from the stored account;
     * validateInput compares it with the typed bank name.
     */
    String selectedBankName = "";
    String inputBankName = "";
    String accountNumber = "";
    String accountName = "";
    String branchCode = "";
    String bankCode = "";
    /**
     * Stays empty until the Edit button loads the stored account. While empty, submit creates a
     * new card instead of updating one, and the back button simply finishes.
     */
    String accountId = "";
    /**
     * 1 and 2 follow the two radio buttons, rb_gr and rb_qy; only type 2 shows and requires the
     * branch-code row.
     */
    int accountType = 1;
    BankAccountBean.BankAccountDetailBean bankAccount = null;
    /**
     * Raw data from the last account fetch. fillAccountView and the Edit click parse it again, so
     * it must hold a successful reply before either one runs.
     */
    String accountJson = "";

    List<BankCodeBean> bankCodeBeans = new ArrayList<>();
    List<String> bankNames = new ArrayList<>();
    BankAdapter bankAdapter;
    /**
     * When false, the next text change in the bank-name field hides the suggestions instead of
     * searching, and the watcher then sets it back to true. It is cleared just before code sets
     * that field's text itself.
     */
    boolean suppressSearch = true;

    @Override
    public void initView() {
        EventBusHelper.register(this);
        tvRight.setText("编辑");
        tvTitleBar.setText("我的账户");
        initRecycler();
        requestBankAccount();
        rg.setOnCheckedChangeListener(new AccountTypeListener());
        etBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Example: after a list item is picked, the flag is false and setText fires this
                // method, so the list closes with no request. The user's next keystroke finds the
                // flag true again and starts a search. Clearing the field also hides the list.
                if (!suppressSearch || input.isEmpty()) {
                    llRecycler.setVisibility(View.GONE);
                } else {
                    searchBankCodes(input);
                }
                suppressSearch = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void requestBankAccount() {
        // The reply comes back to onSuccess under this same request code, which selects the
        // account-details branch.
        HttpHelper.getInstance().post(16781345
                , ApiRequests.createBankListRequest(), this);
    }

    void searchBankCodes(String input) {
        HttpHelper.getInstance().post(16781349
                , ApiRequests.createBankCodeRequest(input), this);
    }

    void submitAccount() {
        LogUtils.error(accountId + "*" + accountType + "*"
        + selectedBankName + "*" + bankCode + "*" + accountNumber + "*" + accountName + "*" + branchCode);
        // Create and update share one request code, so after either one succeeds the account is
        // fetched again and the view rebuilt.
        if (accountId.isEmpty()) {
            HttpHelper.getInstance().post(16781346
                    , ApiRequests.createBankCardRequest(accountType
                                    , selectedBankName
                                    , bankCode, accountNumber
                                    , accountName, branchCode)
                    , this);
        } else {
            HttpHelper.getInstance().post(16781346
                    , ApiRequests.createBankCardUpdateRequest(accountId, accountType
                                    , selectedBankName
                                    , bankCode, accountNumber
                                    , accountName, branchCode)
                    , this);
        }
    }

    void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; each search reply replaces the list through setNewData.
        bankAdapter = new BankAdapter(null);
        bankAdapter.openLoadAnimation();
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setAdapter(bankAdapter);

        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCodeBean bc = (BankCodeBean) adapter.getItem(position);
                // Must be set before setText, so the text change caused by the pick does not start
                // a fresh search.
                suppressSearch = false;
                etBankName.setText(bc.bank_name);
                selectedBankName = bc.bank_name;
                bankCode = bc.bank_code;
                llRecycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        switch (result.requestCode) {
            case 16781345: // bank account details
                accountJson = result.data;
                bankAccount = GsonUtils.getGson().fromJson(result.data, BankAccountBean.class).bank_account;
                // A missing account or an empty id means no account exists yet: show the hint,
                // hide the Edit button and go straight into edit mode.
                if (bankAccount == null
                        || bankAccount.id == null
                        || ValidationUtils.isEmpty(bankAccount.id)) {
                    llAccount.setVisibility(View.GONE);
                    llAccountHint.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                    showEditMode();
                } else {
                    fillAccountView();
                    llAccount.setVisibility(View.VISIBLE);
                    llAccountHint.setVisibility(View.GONE);
                }
                break;
            case 16781346: // bank card saved
                requestBankAccount();
                break;
            case 16781349: // bank name search
                // The reply's "code" field must be 0, or nothing on screen changes. "bank_code" is
                // an object whose keys are bank names and whose values are bank codes.
                JsonObject dataObject = new JsonParser().parse(result.data).getAsJsonObject();
                int code = dataObject.get("code").getAsInt();
                String msg = dataObject.get("msg").getAsString();
                if (code == 0) {
                    JsonObject bankCodes = dataObject.getAsJsonObject("bank_code");
                    // Both lists are emptied before being filled again, so results from an earlier
                    // search do not mix in.
                    bankCodeBeans.removeAll(bankCodeBeans);
                    bankCodeBeans.clear();
                    bankNames.removeAll(bankNames);
                    bankCodeBeans.clear();
                    Iterator<Map.Entry<String, JsonElement>> iterator = bankCodes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        BankCodeBean bc = new BankCodeBean();
                        Map.Entry<String, JsonElement> element = iterator.next();
                        // String.valueOf on a JsonElement gives its JSON text, quotes included;
                        // removing them turns "\"ABC\"" into ABC.
                        bc.bank_code = String.valueOf(element.getValue()).replace("\"", "");
                        bc.bank_name = element.getKey() + "";
                        bankCodeBeans.add(bc);
                        bankNames.add(bc.bank_name);
                        LogUtils.error(bc.bank_name, bc.bank_code);
                    }
                    bankAdapter.setNewData(bankCodeBeans);
                    // The list appears only when the search matched at least one bank; otherwise
                    // its current visibility stays as it is.
                    if(bankNames.size() > 0){
                        llRecycler.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(ResultTypes.ResultError resultError) {
        super.onFailure(resultError);
        ToastUtil.showCustomToast(resultError.resultMessage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_account;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_submit, R.id.tv_add_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // While editing an existing account (accountId is set and Edit is hidden), Back
                // returns to detail mode and drops unsaved edits instead of closing the screen.
                if (!accountId.isEmpty() && tvRight.getVisibility() == View.GONE)
                    fillAccountView();
                else
                    finish();
                break;
            case R.id.tv_add_account:
                llAccount.setVisibility(View.VISIBLE);
                llAccountHint.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                showEditMode();
                break;
            case R.id.tv_right:
                // Loads the saved values into both the fields and the form, so an untouched form
                // submits as an update of the same account.
                BankAccountBean ac = GsonUtils.getGson().fromJson(accountJson, BankAccountBean.class);
                suppressSearch = false;
                bankAccount = ac.bank_account;
                accountId = bankAccount.id;
                selectedBankName = bankAccount.bank_name;
                bankCode = bankAccount.bank_code;
                accountNumber = bankAccount.account_number;
                accountName = bankAccount.account_name;
                branchCode = bankAccount.bank_branch_code;
                accountType = bankAccount.bank_type;
                etAccountName.setText(accountName);
                etAccountNumber.setText(accountNumber);
                etAccountOpeningBranch.setText(branchCode);
                etBankName.setText(selectedBankName);
                // showDetailMode hid the radio for the other account type; both are shown again so
                // the type can be changed.
                rb_qy.setVisibility(View.VISIBLE);
                rb_gr.setVisibility(View.VISIBLE);

                showEditMode();
                break;
            case R.id.tv_submit:
                // Form fields are read only at submit time. selectedBankName and bankCode are not
                // read from the form, because they come only from a list pick or the stored
                // account.
                accountName = etAccountName.getText().toString();
                accountNumber = etAccountNumber.getText().toString();
                branchCode = etAccountOpeningBranch.getText().toString();
                inputBankName = etBankName.getText().toString();
                if (validateInput()) {
                    submitAccount();
                }
                break;
        }
    }


    void fillAccountView() {
        // accountType is reset from the saved data, so a type changed during editing is thrown
        // away when detail mode is rebuilt.
        BankAccountBean ac = GsonUtils.getGson().fromJson(accountJson, BankAccountBean.class);
        accountType = ac.bank_account.bank_type;
        tvRight.setVisibility(View.VISIBLE);
        showDetailMode();
        tvAccountNumber.setText(ac.bank_account.account_number);
        tvBankName.setText(ac.bank_account.bank_name);
        tvAccountName.setText(ac.bank_account.account_name);
        tvAccountOpeningBranch.setText(ac.bank_account.bank_branch_code);
        // Repeats what showDetailMode already did, after updateAccountTypeView may have shown the
        // row for type 2.
        llAccountOpeningBranch.setVisibility(View.GONE);
    }

    /**
     * Checks run in order and only the first failure is shown as a toast. The result is true only
     * when every check passes.
     */
    boolean validateInput() {
        if (accountName.isEmpty()) {
            ToastUtil.showCustomToast("请输入账户名");
        } else if (accountNumber.isEmpty()) {
            ToastUtil.showCustomToast("请输入银行卡号");
        } else if (selectedBankName.isEmpty()
                || !selectedBankName.equals(inputBankName)
                || bankCode.isEmpty()) {
            ToastUtil.showCustomToast("请选择正确的银行名称");
        } else if (accountType == 2
                && branchCode.isEmpty()) {
            ToastUtil.showCustomToast("请输入开户支行行号");
        } else {
            return true;
        }

        return false;
    }

    void showEditMode() {
        // Setting a radio's checked state here also fires AccountTypeListener, which sets
        // accountType to the same value and the same branch-row visibility.
        updateAccountTypeView();
        tvAccountName.setVisibility(View.GONE);
        tvAccountNumber.setVisibility(View.GONE);
        tvAccountOpeningBranch.setVisibility(View.GONE);
        tvBankName.setVisibility(View.GONE);

        etAccountName.setVisibility(View.VISIBLE);
        etAccountNumber.setVisibility(View.VISIBLE);
        etBankName.setVisibility(View.VISIBLE);
        etAccountOpeningBranch.setVisibility(View.VISIBLE);
        vBottom.setVisibility(View.VISIBLE);

        tvRight.setVisibility(View.GONE);
        // The radios are enabled again in edit mode after showDetailMode disabled them.
        enableRadioGroup(rg);
    }

    void updateAccountTypeView() {
        // Every value other than 1 is treated like type 2 and checks rb_qy.
        if (accountType == 1) {
            rb_gr.setChecked(true);
            llAccountOpeningBranch.setVisibility(View.GONE);
        } else {
            llAccountOpeningBranch.setVisibility(View.VISIBLE);
            rb_qy.setChecked(true);
        }

    }

    void showDetailMode() {
        updateAccountTypeView();
        llAccountOpeningBranch.setVisibility(View.GONE);
        tvAccountName.setVisibility(View.VISIBLE);
        tvAccountNumber.setVisibility(View.VISIBLE);
        tvAccountOpeningBranch.setVisibility(View.VISIBLE);
        tvBankName.setVisibility(View.VISIBLE);

        etAccountName.setVisibility(View.GONE);
        etAccountNumber.setVisibility(View.GONE);
        etBankName.setVisibility(View.GONE);
        etAccountOpeningBranch.setVisibility(View.GONE);
        vBottom.setVisibility(View.GONE);

        tvRight.setVisibility(View.VISIBLE);
        disableRadioGroup(rg);
        // In detail mode only the radio for the current type is visible, and neither one can be
        // clicked.
        rb_gr.setVisibility(accountType == 1 ?
                View.VISIBLE : View.GONE);
        rb_qy.setVisibility(accountType == 2 ?
                View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvsRefresh(EventMessages.ClearEvent bean) {
        requestBankAccount();
    }

    class AccountTypeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The branch-code row follows the chosen type: hidden for 1, shown for 2.
            switch (checkedId) {
                case R.id.rb_gr:
                    accountType = 1;
                    llAccountOpeningBranch.setVisibility(View.GONE);
                    break;
                case R.id.rb_qy:
                    accountType = 2;
                    llAccountOpeningBranch.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void disableRadioGroup(RadioGroup radioGroup) {
        // Only the direct children of the group are changed, so a radio nested inside another
        // layout would not be affected.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }
}
