/*
 * Covers the three carrier verification forms, each in its own test: company, fleet captain and
 * driver. Every test makes a fresh account whose role number matches the form, fills the form
 * under Robolectric, and checks the status cached in MyApplication. Some tests also check the
 * server's record. The forms check required entries in a fixed order and report the first gap as a
 * toast. An approved form reopens read-only with a success label, and a refused one reopens
 * prefilled with a resubmit label and a failure-note screen.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.junit.Test;

/** Verification of a logistics company, a fleet captain and a driver, and the state after review. */
public class CarrierVerifyTest extends CarrierTestBase {

    @Test
    public void companyVerificationWithItsLicencePhotosIsApproved() throws Exception {
        String phone = newPhone();
        // The company form needs three photo slots, rl_one, rl_two and rl_four, before any text
        // field is checked.
        signIn(newAccount(phone, 3));
        Activity a = open(CarrierCompanyVerifyActivity.class);
        photo(a, R.id.rl_one);
        photo(a, R.id.rl_two);
        photo(a, R.id.rl_four);
        type(a, R.id.et_contact_name, "王五");
        type(a, R.id.et_contact_phone_name, phone);
        type(a, R.id.et_legal_person_name, "王五");
        type(a, R.id.et_legal_idcard, IDCARD);
        type(a, R.id.et_carrier_name, "远航物流");
        type(a, R.id.et_unified_social_credit_identifier, "91110000Y");
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        // Status 2 means approved; the form updates the cached status before finishing, so no
        // reload is needed to see it.
        assertEquals(2, MyApplication.getCarrierVerifyStatus());

        Activity again = open(CarrierCompanyVerifyActivity.class);
        // The reopened form loads its record asynchronously. Once approved, it changes the submit
        // label and disables the button so the verification cannot be sent again.
        waitFor(() -> "认证成功！".equals(text(again, R.id.tv_submit)));
        assertEquals("远航物流", text(again, R.id.et_carrier_name));
        assertFalse(again.findViewById(R.id.tv_submit).isEnabled());
    }

    // The company form asks for the photos first, then each field in turn.
    @Test
    public void companyFormNamesTheFirstMissingEntry() throws Exception {
        signIn(newAccount(newPhone(), 3));
        Activity a = open(CarrierCompanyVerifyActivity.class);
        click(a, R.id.tv_submit);
        assertEquals("请提交所有必填证件照", latestToast());
        photo(a, R.id.rl_one);
        photo(a, R.id.rl_two);
        click(a, R.id.tv_submit);
        // Two of the three photos still give the photo toast, which shows that rl_four is required
        // too.
        assertEquals("请提交所有必填证件照", latestToast());
        photo(a, R.id.rl_four);
        // Fields and toasts are paired by index. Filling each field with "x" moves the check on to
        // the next one, which proves the order of the checks.
        int[] fields = {R.id.et_contact_name, R.id.et_contact_phone_name, R.id.et_legal_person_name, R.id.et_legal_idcard,
                R.id.et_carrier_name, R.id.et_unified_social_credit_identifier};
        String[] asks = {"请输入联系人姓名", "请输入联系人电话", "请输入法人姓名", "请输入法人身份证号", "请输入企业名称", "请输入统一信用代码"};
        for (int i = 0; i < fields.length; i++) {
            click(a, R.id.tv_submit);
            assertEquals(asks[i], latestToast());
            type(a, fields[i], "x");
        }
        // The loop types the last field but never submits again, so the form must still be open.
        assertFalse(a.isFinishing());
    }

    // A refused captain sees the note and resubmits with the missing photos.
    @Test
    public void refusedCaptainSeesTheNoteAndIsApprovedOnResubmission() throws Exception {
        String phone = newPhone();
        String token = newAccount(phone, 4).get("token").getAsString();
        // The captain's data is posted straight to the API without photos, so the server refuses
        // it while keeping the name. Signing in afterwards loads that refused state.
        api(token, "carrier/carrier_verify.do", "carrier_name", "赵六", "legal_idcard", IDCARD);
        signIn(login(phone));
        Activity a = open(CarrierVerifyCaptainActivity.class);
        // Opening a refused form sets the resubmit label and also starts VerifyFailActivity, with
        // the server's missing-items note in the "txt" extra.
        waitFor(() -> "重新提交".equals(text(a, R.id.tv_submit)));
        Intent fail = nextStarted();
        assertEquals(VerifyFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("缺少身份证正面照、身份证反面照", fail.getStringExtra("txt"));
        assertEquals("赵六", text(a, R.id.et_legal_person_name));

        // Clearing the prefilled ID card shows that a resubmission goes through the same field
        // checks as a first submission.
        type(a, R.id.et_legal_idcard, "");
        photo(a, R.id.rl_one);
        photo(a, R.id.rl_two);
        click(a, R.id.tv_submit);
        assertEquals("请输入法人身份证号", latestToast());
        type(a, R.id.et_legal_idcard, IDCARD);
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals(2, MyApplication.getCarrierVerifyStatus());
        // The login response carries the server's verify_status, confirming that the approval was
        // stored and not only cached.
        assertEquals(2, login(phone).getAsJsonObject("carrier").get("verify_status").getAsInt());
    }

    @Test
    public void driverVerificationIsApprovedAndThenReadOnly() throws Exception {
        String phone = newPhone();
        signIn(newAccount(phone, 5));
        Activity a = open(DriverVerifyActivity.class);
        photo(a, R.id.rl_one);
        photo(a, R.id.rl_two);
        photo(a, R.id.rl_three);
        type(a, R.id.et_legal_person_name, "孙七");
        type(a, R.id.et_legal_idcard, IDCARD);
        click(a, R.id.tv_submit);
        // The driver form checks the contact phone after the photos, name and ID card are present.
        assertEquals("请输入联系电话", latestToast());
        type(a, R.id.et_contact_phone, phone);
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals(2, MyApplication.getCarrierVerifyStatus());

        Activity again = open(DriverVerifyActivity.class);
        waitFor(() -> "认证成功！".equals(text(again, R.id.tv_submit)));
        assertEquals("孙七", text(again, R.id.et_legal_person_name));
        // An approved driver form also disables its photo slots, not just the submit button.
        assertFalse(again.findViewById(R.id.rl_one).isEnabled());
    }
}
