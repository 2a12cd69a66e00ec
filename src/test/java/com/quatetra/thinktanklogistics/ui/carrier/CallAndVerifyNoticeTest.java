/*
 * The carrier's order detail hands the shipper's phone to the dialer, and an incomplete company
 * verification sends the carrier to the failure notice, which closes from its delete icon.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A party's number handed to the dialer, the verification-failure notice. */
public class CallAndVerifyNoticeTest extends AppTestBase {

    @Test
    public void callingTheConsignorOfAnOrderDialsItsContactNumber() {
        Shipper s = shipper();
        String order = order(s.t, s.c, FROM, TO, 1);
        signIn(newAccount(newPhone(), 3));
        CarrierConsignorOrderDetailActivity detail = open(CarrierConsignorOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarrierConsignorOrderDetailActivity.class).putExtra("id", order));
        // orderBean is set once the order has loaded; until then there is no contact number to
        // dial.
        waitFor(() -> detail.orderBean != null);
        click(detail, R.id.tv_contact_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + s.phone, dial.getDataString());
    }

    @Test
    public void anIncompleteVerificationOpensTheNoticeWithItsNote() {
        String phone = newPhone();
        String token = newAccount(phone, 3).get("token").getAsString();
        // Only carrier_name is sent, so the verification stays incomplete. Opening the company
        // verify screen then starts the notice, whose note begins with the missing credit code
        // item.
        api(token, "carrier/carrier_verify.do", "carrier_name", "乙物流");
        signIn(login(phone));
        open(CarrierCompanyVerifyActivity.class);
        Intent notice = started(VerifyFailActivity.class);
        VerifyFailActivity fail = open(VerifyFailActivity.class, notice);
        String note = text(fail, R.id.tv_add_consignor_user);
        assertTrue(note, note.startsWith("缺少统一社会信用代码"));
        click(fail, R.id.iv_delete);
        assertTrue(fail.isFinishing());
    }
}
