package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.VerifyFailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A party's number handed to the dialer, the verification-failure notice. */
public class CallAndVerifyNoticeTest extends AppTestBase {

    @Test
    public void callingTheConsignorOfAnOrderDialsItsContactNumber() {
        String party = newPhone();
        String c = newAccount(newPhone(), 1).get("token").getAsString();
        JsonObject consignor = api(c, "consignor/consignor_verify.do", "consignor_name", "甲公司", "legal_person_name", "张三",
                "legal_idcard", "110101199001011234", "unified_social_credit_identifier", "91110000MA00000000", "contact", "张三",
                "contact_phone", party, "business_license", "b.jpg", "idcard_front", "f.jpg", "idcard_reverse", "r.jpg");
        for (String name : new String[]{"装货厂", "卸货厂"}) {
            api(c, "consignor/place_save.do", "place_name", name, "area_code", "110101", "address", "一号路", "contact", "李四", "mobile", party);
        }
        String[] places = new String[2];
        for (int i = 0; i < 2; i++) {
            places[i] = api(c, "consignor/place_list.do").getAsJsonArray("place_list").get(i).getAsJsonObject().get("id").getAsString();
        }
        String order = api(c, "consignor/consignor_order_save.do", "consignor_id", consignor.getAsJsonObject("consignor").get("id").getAsString(),
                "loading_place", places[0], "receipt_place", places[1], "goods_id", api(c, "consignor/goods_save.do", "goods_name", "煤").get("id").getAsString(),
                "vehicle_type", "H01", "vehicle_length", "4.2", "freight_price", "100", "vehicle_count", "1",
                "start_time", "2030-01-01", "end_time", "2030-01-02").get("id").getAsString();

        signIn(newAccount(newPhone(), 3));
        CarrierConsignorOrderDetailActivity detail = open(CarrierConsignorOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarrierConsignorOrderDetailActivity.class).putExtra("id", order));
        waitFor(() -> detail.orderBean != null);
        click(detail, R.id.tv_contact_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + party, dial.getDataString());
    }

    @Test
    public void anIncompleteVerificationOpensTheNoticeWithItsNote() {
        String phone = newPhone();
        String token = newAccount(phone, 3).get("token").getAsString();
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
