package com.quatetra.thinktanklogistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Fixtures of the carrier tests, made through the backend: verified carriers, a carrier (or driver)
 * with a verified vehicle and driver bound to it and its paid orders; photos, dialog buttons.
 */
public abstract class CarrierTestBase extends AppTestBase {
    /**
     * One ID number serves both verify forms: the driver's own, and the carrier's legal person's.
     */
    protected static final String IDCARD = "110101199001011234";

    /** Registers a carrier of the role (3, 4, 5), verifies it through the backend and signs it in; answers the phone. */
    protected static String verifiedCarrier(int role) {
        // Verification runs with the token registration answered, before signing in; the phone is
        // returned so callers can sign in again with login(phone).
        String phone = newPhone();
        String token = newAccount(phone, role).get("token").getAsString();
        verify(token, role, phone);
        signIn(login(phone));
        return phone;
    }

    /**
     * Role 5 sends the driver form. Any other role, not only 3 and 4, sends the company carrier
     * form.
     */
    protected static JsonObject verify(String token, int role, String phone) {
        return role == 5
                ? api(token, "carrier/driver_verify.do", "realname", "张师傅", "idcard", IDCARD, "mobile", phone,
                "idcard_front", "f.jpg", "idcard_reverse", "r.jpg", "driving_license", "d.jpg")
                : api(token, "carrier/carrier_verify.do", "carrier_name", "顺达物流", "unified_social_credit_identifier", "91110000X",
                "legal_person_name", "李四", "legal_idcard", IDCARD, "contact", "李四", "contact_phone", phone,
                "business_license", "b.jpg", "idcard_front", "f.jpg", "idcard_reverse", "r.jpg");
    }

    protected static String token() {
        // Answers an empty string, not null, when no token is stored.
        return SecurityPrefs.getInstance().getString("token", "");
    }

    /** A verified carrier of the role (3, 4 or 5) driving its own verified vehicle; signed in. */
    protected static Carrier carrier(int role) {
        Carrier c = carrierWithVehicle(role, "张师傅");
        // Signs in only after the vehicle is bound; c.t is replaced with the token of this
        // sign-in.
        c.login = login(c.phone);
        c.t = signIn(c.login);
        return c;
    }

    /** The consignor pays in and confirms; once the carrier has confirmed too the freight is paid out. */
    protected static void consignorSettles(Shipper s, String order) {
        // The balance is topped up with 10000 before the confirmation, so the settlement can be
        // paid from it.
        payIn(s.t, "10000");
        api(s.t, "consignor/consignor_order_confirm.do", "id", order, "is_invoice", "0");
    }

    /** A one-vehicle order the carrier delivered, confirmed and got paid for; answers the vehicle order id. */
    protected static String paid(Shipper s, Carrier c, String order) {
        String vorder = delivered(s.t, c, order);
        // The carrier confirms before the consignor settles, so the payout follows the consignor's
        // confirmation.
        api(c.t, "carrier/carrier_order_confirm.do", "consignor_order_id", order);
        consignorSettles(s, order);
        return vorder;
    }

    /** The carrier home screen opened on a tab. */
    protected static CarrierHomeActivity home(int tab) {
        return open(CarrierHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarrierHomeActivity.class).putExtra("tabPos", tab));
    }

    /** Opens the screen the app started last, checking that it is the expected one. */
    protected static <T extends Activity> T openNext(Class<T> screen) {
        Intent next = nextStarted();
        // A null next intent fails here with a NullPointerException, not an assertion error.
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** The data of the (first) list on a screen. */
    protected static List<?> rows(View root) {
        // Throws ClassCastException when the list's adapter is not a BaseQuickAdapter. The data is
        // there even before any row is laid out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The (first) list of a screen. */
    protected static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The laid-out row view at a position of the (first) list on a screen. */
    protected static View row(View root, int i) {
        // getChildAt counts laid-out children only, so i is relative to the first visible row and
        // is null past the last one.
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    /** The class name of the next started activity, or null. */
    protected static String startedName() {
        Intent i = nextStarted();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps a photo tile, chooses the gallery in the photo menu and hands back a JPEG. */
    protected static void photo(Activity a, int tile) throws Exception {
        click(a, tile);
        clickDialog("从手机相册选择");
        idle();
        // The gallery choice starts the picker for a result; answering that same intent brings the
        // JPEG's file URI back with its request code.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        idle();
    }

    /** Opens the picker of the field and picks the given item of each list in turn. */
    protected static void pick(Activity a, int field, int... at) {
        a.findViewById(field).performClick();
        View root = a.findViewById(android.R.id.content);
        // The picker shows only after the click; picking before the wheel tagged options1 is shown
        // would find no wheels.
        waitFor(() -> root.findViewWithTag("options1") != null && root.findViewWithTag("options1").isShown());
        pick(root, at);
        idle();
    }

    /** Clicks the button of the latest dialog that shows the text. */
    protected static void clickDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // A missing text fails the test rather than leaving the dialog open unnoticed.
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals also matches styled text. The first match in depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The content of the popup window shown last, or null. */
    protected static View popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }
}
