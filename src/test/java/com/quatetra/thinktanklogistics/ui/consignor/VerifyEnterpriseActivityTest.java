/*
 * Drives the verification forms from the My page's verify entry, checking each refusal on submit
 * and what the app keeps after success. The enterprise test steps through the form's checks with
 * refusedUntil, so its calls must follow the form's check order; it then reopens the form to read
 * the stored result. The second test first submits a photo-less verification through the API, so
 * the app opens on the refused state, and then it resubmits with photos.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.junit.Test;

/** Enterprise (role 1) and information-department (role 2) verification. */
public class VerifyEnterpriseActivityTest extends ConsignorTestBase {

    /** Submits and expects the toast; then fills the field it asks for. */
    static void refusedUntil(Activity a, String toast, int id, String text) {
        // Submit comes before typing, so the toast names a field that is still empty; filling that
        // field lets the next submit reach the following check.
        click(a.findViewById(R.id.tv_submit));
        assertEquals(toast, latestToast());
        type(a, id, text);
    }

    /** Takes the three photos and fills every field of the enterprise form. */
    static void fillEnterprise(VerifyEnterpriseActivity form, String name, String phone) throws Exception {
        for (int tile : new int[]{R.id.rl_one, R.id.rl_two, R.id.rl_three}) shoot(form, form.findViewById(tile));
        type(form, R.id.et_consignor_name, name);
        type(form, R.id.et_unified_social_credit_identifier, "91110000MA02");
        type(form, R.id.et_legal_person_name, "王五");
        type(form, R.id.et_legal_idcard, "110101199001011234");
        type(form, R.id.et_contact, "赵六");
        type(form, R.id.et_contact_phone, phone);
    }

    @Test
    public void enterpriseIsVerifiedFromTheMyPage() throws Exception {
        consignor(1, false);
        myPage().findViewById(R.id.rl_my_verify).performClick();
        VerifyEnterpriseActivity verify = open(VerifyEnterpriseActivity.class, nextStarted());
        // With everything empty the photos are refused first, so they are taken before any text
        // field is checked.
        click(verify.findViewById(R.id.tv_submit));
        assertEquals("请提交所有必填证件照", latestToast());
        shoot(verify, verify.findViewById(R.id.rl_one));
        shoot(verify, verify.findViewById(R.id.rl_two));
        shoot(verify, verify.findViewById(R.id.rl_three));
        refusedUntil(verify, "请输入货主名称", R.id.et_consignor_name, "运达公司");
        refusedUntil(verify, "请上传营业执照", R.id.et_unified_social_credit_identifier, "91110000MA01");
        refusedUntil(verify, "请输入法人姓名", R.id.et_legal_person_name, "王五");
        refusedUntil(verify, "请输入法人身份证号", R.id.et_legal_idcard, "110101199001011234");
        refusedUntil(verify, "请输入联系人", R.id.et_contact, "赵六");
        refusedUntil(verify, "请输入联系电话", R.id.et_contact_phone, phone);
        // Every check now passes; the activity closes itself once the submission is done, and
        // waitFor polls until then.
        click(verify.findViewById(R.id.tv_submit));
        waitFor(verify::isFinishing);
        assertEquals(2, MyApplication.getConsignorVerifyStatus());
        assertEquals("运达公司", MyApplication.getLoginInfo().consignor.consignor_name);

        // Reopened, the form fills itself in asynchronously, so the test waits for the submit
        // label before reading the name.
        VerifyEnterpriseActivity shown = open(VerifyEnterpriseActivity.class);
        waitFor(() -> "认证成功！".equals(text(shown, R.id.tv_submit)));
        assertEquals("运达公司", ((EditText) shown.findViewById(R.id.et_consignor_name)).getText().toString());
    }

    @Test
    public void informationDepartmentSeesTheFailureNoteAndResubmits() throws Exception {
        phone = newPhone();
        JsonObject login = newAccount(phone, 2);
        // Only text fields are sent, no photos, and this happens before the app signs in, so the
        // app later finds this submission refused for missing photos.
        api(login.get("token").getAsString(), "consignor/consignor_verify.do", "consignor_type", "2", "consignor_name", "信息部",
                "legal_person_name", "张三", "legal_idcard", "110101199001011234", "contact", "李四", "contact_phone", phone);
        signIn(login(phone));

        myPage().findViewById(R.id.rl_my_verify).performClick();
        Intent open = nextStarted();
        assertEquals(VerifyInformationActivity.class.getName(), open.getComponent().getClassName());
        VerifyInformationActivity verify = open(VerifyInformationActivity.class, open);
        waitFor(() -> "重新提交".equals(text(verify, R.id.tv_submit)));
        // The failure screen is the next intent started after the form shows the refused state.
        VerifyFailActivity fail = open(VerifyFailActivity.class, nextStarted());
        assertTrue(visibleTexts(fail).contains("缺少身份证正面照、身份证反面照、手持身份证照、门头照"));

        // This form needs four photo tiles, one more than the enterprise form.
        for (int tile : new int[]{R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four}) shoot(verify, verify.findViewById(tile));
        click(verify.findViewById(R.id.tv_submit));
        waitFor(verify::isFinishing);
        assertEquals(2, MyApplication.getConsignorVerifyStatus());
    }
}
