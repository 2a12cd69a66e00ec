package com.quatetra.thinktanklogistics.ui.carrier;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Carrier-side fixtures: verified carriers made through the backend, photo files, dialog buttons. */
public abstract class CarrierTestBase extends AppTestBase {
    static final String IDCARD = "110101199001011234";

    /** Registers a carrier of the role (3, 4, 5), verifies it through the backend and signs it in; answers the phone. */
    static String verifiedCarrier(int role) {
        String phone = newPhone();
        String token = newAccount(phone, role).get("token").getAsString();
        verify(token, role, phone);
        signIn(login(phone));
        return phone;
    }

    static JsonObject verify(String token, int role, String phone) {
        return role == 5
                ? api(token, "carrier/driver_verify.do", "realname", "张师傅", "idcard", IDCARD, "mobile", phone,
                "idcard_front", "f.jpg", "idcard_reverse", "r.jpg", "driving_license", "d.jpg")
                : api(token, "carrier/carrier_verify.do", "carrier_name", "顺达物流", "unified_social_credit_identifier", "91110000X",
                "legal_person_name", "李四", "legal_idcard", IDCARD, "contact", "李四", "contact_phone", phone,
                "business_license", "b.jpg", "idcard_front", "f.jpg", "idcard_reverse", "r.jpg");
    }

    static String token() {
        return com.quatetra.thinktanklogistics.common.util.SecurityPrefs.getInstance().getString("token", "");
    }

    /** A small JPEG file. */
    static File jpeg() throws Exception {
        File f = File.createTempFile("shot", ".jpg");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The class name of the next started activity, or null. */
    static String started() {
        android.content.Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps a photo tile, chooses the gallery in the photo menu and hands back a JPEG. */
    static void photo(android.app.Activity a, int tile) throws Exception {
        click(a, tile);
        clickDialog("从手机相册选择");
        idle();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(jpeg())));
        idle();
    }

    /** Opens the picker of the field and picks the given item of each list in turn. */
    static void pick(Activity a, int field, int... at) {
        a.findViewById(field).performClick();
        View root = a.findViewById(android.R.id.content);
        waitFor(() -> root.findViewWithTag("options1") != null && root.findViewWithTag("options1").isShown());
        for (int i = 0; i < at.length; i++) {
            ((ListView) root.findViewWithTag("options" + (i + 1))).performItemClick(null, at[i], at[i]);
        }
        root.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    /** Clicks the button of the latest dialog that shows the text. */
    static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
