/*
 * Edits one invoice record. With an "invoiceData" extra, the form is filled from that record and
 * its id is kept; otherwise the form starts blank. Tapping the submit view copies every field's
 * text into member strings and checks the six invoice fields in order. It then posts a save
 * request built from those strings and the id. Email, mailing address and contact are sent but
 * never required. A successful save closes the screen, and the invoice list reloads in its onStart
 * when it shows again. A failure shows the server message and leaves the form open.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JconsignorInvoiceListBean;
import com.quatetra.thinktanklogistics.common.util.ValidationUtils;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.request.ApiRequests;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;
import com.quatetra.thinktanklogistics.common.util.request.ResultTypes;
import com.quatetra.thinktanklogistics.ui.BaseActivity;

public class ConsignorInvoiceSaveActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar) TextView tvTitleBar;
    @BindView(R.id.et_invoice_name) EditText etInvoiceName;
    @BindView(R.id.et_invoice_number) EditText etInvoiceNumber;
    @BindView(R.id.et_invoice_address) EditText etInvoiceAddress;
    @BindView(R.id.et_invoice_phone) EditText etInvoicePhone;
    @BindView(R.id.et_invoice_bank) EditText etInvoiceBank;
    @BindView(R.id.et_invoice_account) EditText etInvoiceAccount;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_address) EditText etAddress;
    @BindView(R.id.et_contact) EditText etContact;
    @BindView(R.id.tv_add_consignor_user) TextView tvAddConsignorUser;
    /**
     * Keeps its initial value unless an invoiceData extra supplied a record. In that case it holds
     * that record's id, which goes into the save request.
     */
    String invoiceId = "";
    /**
     * These strings are filled only by validateInput and read by the save request, so they stay
     * null until validation has run once.
     */
    String invoiceName;
    String invoiceNumber;
    String invoiceAddress;
    String invoicePhone;
    String invoiceBank;
    String invoiceAccount;
    String email;
    String address;
    String contact;
    @Override
    public int getLayoutId() {
        return R.layout.activity_consignor_invoice_save;
    }

    @Override
    public void initView() {
        tvTitleBar.setText("发票详情");
        // The extra is the list item passed by the invoice list's openInvoiceEditor; it is absent
        // when the add view started this screen.
        JconsignorInvoiceListBean.ConsignorInvoiceListBean data = (JconsignorInvoiceListBean.ConsignorInvoiceListBean) getIntent().getSerializableExtra("invoiceData");
        if (data != null) {
            etInvoiceName.setText(data.invoice_name);
            etInvoiceNumber.setText(data.invoice_number);
            etInvoiceAddress.setText(data.invoice_address);
            etInvoicePhone.setText(data.invoice_phone);
            etInvoiceBank.setText(data.invoice_bank);
            etInvoiceAccount.setText(data.invoice_account);
            etEmail.setText(data.email);
            etAddress.setText(data.address);
            etContact.setText(data.contact);
            invoiceId = data.id;
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_add_consignor_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_add_consignor_user:
                // validateInput must run first, because besides checking the form it copies the
                // form text into the strings used on the next line.
                if (!validateInput()) {
                    return;
                }
                // onSuccess below finishes on any success without checking the request code, since
                // this is the only request this class sends.
                HttpHelper.getInstance().post(16777350, ApiRequests.createInvoiceSaveRequest(invoiceId, invoiceName, invoiceNumber, invoiceAddress, invoicePhone, invoiceBank, invoiceAccount, address, contact, null, email, null), this);
                break;
        }
    }

    /**
     * Reads all nine fields, then checks name, number, address, phone, bank and account in that
     * order. The first one ValidationUtils.isEmpty flags shows its hint as a toast and returns
     * false, so each tap shows at most one message. Returns true when none of the six is flagged,
     * whatever email, address and contact hold.
     */
    boolean validateInput() {
        invoiceName = etInvoiceName.getText().toString();
        invoiceNumber = etInvoiceNumber.getText().toString();
        invoiceAddress = etInvoiceAddress.getText().toString();
        invoicePhone = etInvoicePhone.getText().toString();
        invoiceBank = etInvoiceBank.getText().toString();
        invoiceAccount = etInvoiceAccount.getText().toString();
        email = etEmail.getText().toString();
        address = etAddress.getText().toString();
        contact = etContact.getText().toString();
        if (ValidationUtils.isEmpty(invoiceName)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_invoice_name_hint));
            return false;
        } else if (ValidationUtils.isEmpty(invoiceNumber)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_invoice_number_hint));
            return false;
        } else if (ValidationUtils.isEmpty(invoiceAddress)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_address_hint));
            return false;
        } else if (ValidationUtils.isEmpty(invoicePhone)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_invoice_phone_hint));
            return false;
        } else if (ValidationUtils.isEmpty(invoiceBank)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_invoice_bank_hint));
            return false;
        } else if (ValidationUtils.isEmpty(invoiceAccount)) {
            ToastUtil.showCustomToast(MyApplication.getResString(R.string.tv_invoice_account_hint));
            return false;
        }

        return true;
    }

    /**
     * Shows the server's message and keeps the activity open, so the user can correct the form and
     * submit again.
     */
    @Override
    public void onFailure(ResultTypes.ResultError error) {
        super.onFailure(error);
        ToastUtil.showCustomToast(error.resultMessage);
    }

    @Override
    public void onSuccess(ResultTypes.Result result) {
        super.onSuccess(result);
        finish();
    }
}
