package com.quatetra.thinktanklogistics.ui.consignor;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Consignor side: a signed-in consignor of a role, verified through the backend's review when asked. */
public abstract class ConsignorTestBase extends AppTestBase {
    protected String phone;
    protected String token;

    @Before
    public void consignorSide() throws Exception {
        System.setProperty("app.userType", "consignor");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** The consignor home with a tab chosen, once the answers it asked for first are in. */
    protected static ConsignorHomeActivity homeTab(int tab) {
        ConsignorHomeActivity home = open(ConsignorHomeActivity.class);
        settle();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(tab).select();
        return home;
    }

    /** The consignor home with its "my" tab chosen, once the index has filled it. */
    protected static ConsignorHomeActivity myPage() {
        ConsignorHomeActivity home = homeTab(3);
        waitFor(() -> home.findViewById(R.id.tv_balance) != null && ((TextView) home.findViewById(R.id.tv_balance)).length() > 0);
        return home;
    }

    /** Signs in a new consignor of the role (1 company, 2 information department). */
    protected String consignor(int role, boolean verified) {
        phone = newPhone();
        return token = signIn(account(phone, role, verified));
    }

    /** A new account's login answer; a verified one passed the backend's review with every field. */
    protected static JsonObject account(String phone, int role, boolean verified) {
        JsonObject login = newAccount(phone, role);
        if (verified) {
            api(login.get("token").getAsString(), role > 2 ? "carrier/carrier_verify.do" : "consignor/consignor_verify.do",
                    "consignor_type", role == 2 ? "2" : "1", "consignor_name", "货主" + phone, "carrier_name", "承运" + phone,
                    "legal_person_name", "张三", "legal_idcard", "110101199001011234", "unified_social_credit_identifier", "91110000MA00000000",
                    "contact", "李四", "contact_phone", phone, "business_license", "a.jpg", "idcard_front", "b.jpg", "idcard_reverse", "c.jpg",
                    "idcard_hand", "d.jpg", "door_head", "e.jpg");
            login = login(phone);
        }
        return login;
    }
}
