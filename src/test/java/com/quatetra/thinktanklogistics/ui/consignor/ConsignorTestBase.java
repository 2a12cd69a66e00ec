package com.quatetra.thinktanklogistics.ui.consignor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;

import org.devio.takephoto.app.b_2;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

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

    /** Taps a view once the last tap's debounce has passed (ButterKnife lets one click through per frame). */
    protected static void click(View view) {
        idle();
        view.performClick();
    }

    /** Taps a photo tile, chooses the camera in the bottom menu and lets the camera write a picture. */
    protected static void shoot(Activity activity, View tile) throws Exception {
        click(tile);
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_contentList);
        menu.getChildAt(0).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getStringExtra(b_2.EXTRA_FILE)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }
}
