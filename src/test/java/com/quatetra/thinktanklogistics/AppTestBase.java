package com.quatetra.thinktanklogistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.common.bean.LoginBean;
import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.request.HttpHelper;

import org.devio.takephoto.app.TakePhotoImpl;
import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import freight.backend.FreightServer;

/**
 * Base of the app's Robolectric tests: the backend stand-in runs on a free localhost port and the
 * app points at it; a fresh account is made through the backend, and the app's session is saved
 * as LoginActivity saves it. Also the screen helpers and the order fixtures both sides use.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    // Started before ApiUrls is loaded in this sandbox, so baseHost reads it.
    protected static final String HOST = FreightServer.start();
    /**
     * Seeded from the clock, modulo 100000, so numbers differ between runs. Incrementing keeps
     * them unique within a run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));
    // Places: 石家庄市长安区 and 太原市小店区.
    protected static final String FROM = "130102", TO = "140105";

    @Before
    public void freshSingletons() throws Exception {
        // The app's and the libraries' singletons outlive the Application that Robolectric makes for each test.
        for (String[] f : new String[][]{{"com.quatetra.thinktanklogistics.common.util.SecurityPrefs", "instance"},
                {"com.quatetra.thinktanklogistics.common.util.ToastUtil", "toast"}}) {
            // Fields are found by name, so renaming either one makes every test fail here with
            // NoSuchFieldException.
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Requests an earlier test left unanswered never reach this test's screens.
        pendingRequests().clear();
        // FileProvider caches the first test's directories.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Butterknife drops clicks until a posted runnable runs; a test that ended before it ran must not block the next.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Screens of earlier tests are never destroyed: a bus of its own keeps their subscribers away.
        EventBusHelper.eventBus = new EventBus();
        // Reset before every test because system properties persist across tests in one JVM.
        System.setProperty("app.userType", "carrier");
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        // Always 11 digits: for example, counter 42 gives "13900000042".
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Calls the backend directly (for a test's preconditions): path below /freight/api/, then key, value pairs. */
    protected static JsonObject api(String token, String path, String... kv) {
        StringBuilder body = new StringBuilder();
        try {
            // kv must come in pairs. An odd count fails here and is wrapped as
            // IllegalStateException. Only values are URL-encoded; keys go as given.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return post(token, path, "application/x-www-form-urlencoded", body.toString());
    }

    private static JsonObject post(String token, String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(HOST + "/freight/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            // A null token sends no header, as for the calls made before login.
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            // getInputStream throws on an HTTP error status, so such an answer surfaces as
            // IllegalStateException rather than as a JSON body.
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            // The answer must be a JSON object.
            return new Gson().fromJson(buf.toString("UTF-8"), JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new account with the given role (0: none) and returns its login answer. */
    protected static JsonObject newAccount(String phone, int role) {
        api(null, "common/sms.do", "mobile", phone);
        // The SMS code is read back from FreightServer rather than from a phone.
        api(null, "common/register.do", "username", phone, "passwd", "pw123456", "sms", FreightServer.lastSmsCode(phone));
        JsonObject login = login(phone);
        // Role 0 skips setting a role. Otherwise the account logs in again, because the first
        // answer predates the role.
        if (role != 0) {
            api(login.get("token").getAsString(), "common/role.do", "role", String.valueOf(role));
            login = login(phone);
        }
        return login;
    }

    /** The login answer of an account made by newAccount (after a verification, it holds the new state). */
    protected static JsonObject login(String phone) {
        return api(null, "common/login.do", "username", phone, "passwd", "pw123456", "type", "1");
    }

    /** Saves a login answer as the app's session, as LoginActivity does. */
    protected static String signIn(JsonObject login) {
        String token = login.get("token").getAsString();
        SecurityPrefs.getInstance().saveString("token", token);
        MyApplication.saveLoginInfo(new Gson().fromJson(login, LoginBean.class));
        return token;
    }

    /** A new account's login answer; a verified one passed the backend's review with every field. */
    protected static JsonObject account(String phone, int role, boolean verified) {
        JsonObject login = newAccount(phone, role);
        if (verified) {
            // A role above 2 uses carrier verification; roles 1 and 2 use consignor verification,
            // with consignor_type "2" only for role 2. For example, role 1 goes to
            // consignor_verify with type "1".
            api(login.get("token").getAsString(), role > 2 ? "carrier/carrier_verify.do" : "consignor/consignor_verify.do",
                    "consignor_type", role == 2 ? "2" : "1", "consignor_name", "货主" + phone, "carrier_name", "承运" + phone,
                    "legal_person_name", "张三", "legal_idcard", "110101199001011234", "unified_social_credit_identifier", "91110000MA00000000",
                    "contact", "李四", "contact_phone", phone, "business_license", "a.jpg", "idcard_front", "b.jpg", "idcard_reverse", "c.jpg",
                    "idcard_hand", "d.jpg", "door_head", "e.jpg");
            // Logs in again so the answer shows the verified state.
            login = login(phone);
        }
        return login;
    }

    /** A consignor account: its token (t), consignor id (c). */
    protected static class Shipper {
        public String t, c, phone = newPhone();
    }

    /** A verified company consignor; not signed in. */
    protected static Shipper shipper() {
        Shipper s = new Shipper();
        JsonObject login = account(s.phone, 1, true);
        s.t = login.get("token").getAsString();
        s.c = login.getAsJsonObject("consignor").get("id").getAsString();
        return s;
    }

    /** A place of the consignor's in a county (area code), by name; answers its id. */
    protected static String place(String token, String name, String area) {
        api(token, "consignor/place_save.do", "place_name", name, "area_code", area, "address", name + "路1号",
                "contact", "李" + name, "mobile", "13800000000", "latitude", "37.87", "longitude", "112.55");
        // Answers null when no listed place has that name. With duplicate names, the last one
        // listed wins.
        String id = null;
        for (Object p : api(token, "consignor/place_list.do").getAsJsonArray("place_list")) {
            if (((JsonObject) p).get("place_name").getAsString().equals(name)) id = ((JsonObject) p).get("id").getAsString();
        }
        return id;
    }

    /**
     * Each call saves a new goods entry of type 1 and answers its id.
     */
    protected static String goods(String token, String name) {
        return api(token, "consignor/goods_save.do", "goods_name", name, "goods_type", "1").get("id").getAsString();
    }

    /**
     * An ordinary order of coal from a place in one county to one in another, for vehicleCount vehicles at freight 100 a
     * ton, 50 loading and 50 unloading fee; more key, value pairs replace those.
     */
    protected static String order(String token, String consignorId, String from, String to, int vehicleCount, String... more) {
        // Every call saves new goods and two new places, so orders never share them. The pairs in
        // more are appended after these defaults and must also come in pairs.
        String[] kv = {"consignor_id", consignorId, "consignor_order_type", "1", "goods_id", goods(token, "煤炭"),
                "loading_place", place(token, "甲仓", from), "receipt_place", place(token, "乙厂", to), "payment_mode", "2",
                "vehicle_type", "H01", "vehicle_length", "9.6", "freight_price", "100", "vehicle_count", "" + vehicleCount,
                "loading_fee", "50", "unload_fee", "50", "start_time", "2024-01-01", "end_time", "2099-12-31"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return api(token, "consignor/consignor_order_save.do", all).get("id").getAsString();
    }

    /** A carrier account: its token (t), its verified driver and vehicle bound together. */
    protected static class Carrier {
        public String t, phone = newPhone(), vehicle, driver;
        public JsonObject login;
    }

    /** A carrier of the role (3, 4 or 5; 3 and 4 verified as a company) driving its own verified vehicle; not signed in. */
    protected static Carrier carrierWithVehicle(int role, String driverName) {
        Carrier c = new Carrier();
        c.t = newAccount(c.phone, role).get("token").getAsString();
        // Role 5 skips company verification.
        if (role != 5) {
            // substring(7) is the phone's last four digits, e.g. "13900000042" gives "0042".
            // substring(6) below gives five digits, "00042", for the plate.
            api(c.t, "carrier/carrier_verify.do", "carrier_name", "顺达物流" + c.phone.substring(7), "legal_person_name", "赵六",
                    "legal_idcard", "x", "contact", "赵六", "contact_phone", c.phone, "unified_social_credit_identifier", "x",
                    "business_license", "x", "idcard_front", "x", "idcard_reverse", "x");
        }
        c.driver = api(c.t, "carrier/driver_verify.do", "realname", driverName, "idcard", "130102199001011234", "mobile", c.phone,
                "idcard_front", "x", "idcard_reverse", "x", "driving_license", "x").getAsJsonObject("driver").get("id").getAsString();
        api(c.t, "carrier/vehicle_verify.do", "vehicle_number", "冀A" + c.phone.substring(6), "vehicle_type", "H01",
                "vehicle_energy_type", "B", "plate_color", "2", "transport_certificate_number", "x", "vehicle_weight", "30",
                "transport_certificate", "x", "vehicle_license", "x");
        // This is the account's only vehicle, the one verified just above.
        c.vehicle = api(c.t, "carrier/carrier_vehicle_list.do").getAsJsonArray("vehicle_list").get(0).getAsJsonObject()
                .get("vehicle_id").getAsString();
        api(c.t, "carrier/carrier_driver_binding.do", "vehicle_id", c.vehicle, "driver_id", c.driver);
        return c;
    }

    /** The carrier takes the order with its vehicle; answers the vehicle order id. */
    protected static String take(Carrier c, String order) {
        api(c.t, "carrier/consignor_order_take.do", "consignor_order_id", order, "vehicle_id", c.vehicle);
        // Reads the first listed vehicle order, so a carrier that has taken the same order twice
        // gets whichever is listed first.
        return vehicleOrder(c, order).get("id").getAsString();
    }

    protected static JsonObject vehicleOrder(Carrier c, String order) {
        return api(c.t, "carrier/vehicle_order_list_carrier.do", "consignor_order_id", order).getAsJsonArray("vehicle_order_list")
                .get(0).getAsJsonObject();
    }

    /** Loading ("loading") or unloading ("unloading") of a vehicle order with a weight and a weighing-note photo. */
    protected static void weigh(Carrier c, String vorder, String stage, String weight) {
        // The multipart body is built by hand with boundary BB, and each part ends in CRLF. For
        // example, stage "loading" posts loading_weight and loading_weighting_note to
        // vehicle_order_loading.do.
        String part = "--BB\r\nContent-Disposition: form-data; name=\"";
        JsonObject answer = post(c.t, "carrier/vehicle_order_" + stage + ".do", "multipart/form-data; boundary=BB",
                part + "vehicle_order_id\"\r\n\r\n" + vorder + "\r\n" + part + stage + "_weight\"\r\n\r\n" + weight + "\r\n"
                + part + stage + "_weighting_note\"; filename=\"n.jpg\"\r\n\r\njpeg\r\n--BB--\r\n");
        // A nonzero code throws with the whole answer, so the test stops at the step that failed.
        if (answer.get("code").getAsInt() != 0) throw new IllegalStateException(answer.toString());
    }

    /** A vehicle order taken, loaded with 30 t and unloaded with 30 t: waiting for the consignor's signature. */
    protected static String unloadedVehicleOrder(Carrier driver, String orderId) {
        String id = take(driver, orderId);
        weigh(driver, id, "loading", "30");
        weigh(driver, id, "unloading", "30");
        return id;
    }

    /** An unloaded vehicle order (see unloadedVehicleOrder) the consignor has signed; answers its id. */
    protected static String delivered(String token, Carrier driver, String orderId) {
        String id = unloadedVehicleOrder(driver, orderId);
        api(token, "consignor/vehicle_order_sign.do", "id", id);
        return id;
    }

    /** The consignor recharges the amount and the payment stand-in marks it paid. */
    protected static void payIn(String token, String amount) {
        api(token, "consignor/consignor_recharge.do", "amount", amount);
        FreightServer.markPaid(token);
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 30 seconds. Queued main-thread work runs before each check, with a 10 ms
        // pause between polls. Errors and runtime exceptions from the condition pass through
        // unchanged; checked ones are wrapped.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(10);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until every request the app has sent is answered and handed to its screen: an answer
     * that comes late would otherwise land after what a test does next.
     */
    protected static void settle() {
        waitFor(() -> {
            // Settled means every pending list is empty; an empty map counts as settled.
            synchronized (HttpHelper.class) {
                for (Object entries : pendingRequests().values()) {
                    if (!((List<?>) entries).isEmpty()) return false;
                }
            }
            return true;
        });
    }

    private static Map<?, ?> pendingRequests() throws Exception {
        Field pending = HttpHelper.class.getDeclaredField("pendingRequests");
        pending.setAccessible(true);
        return (Map<?, ?>) pending.get(null);
    }

    /** The text of the latest toast, custom (layout_toast) or plain. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // The text of a custom toast lives in its R.id.message view.
        if (toast.getView() != null) return text(toast.getView(), R.id.message);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a view, holds it for a second (a long press) and releases it. */
    protected static void pressAndHold(View v) {
        long down = SystemClock.uptimeMillis();
        // Both events land at (1, 1). idleFor advances the looper's clock, so the release comes a
        // second after the press.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the activity up to resumed, so requests sent from onStart are already out
        // when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a view and lets the click's follow-ups run (Butterknife takes the next click only then). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the app to start a screen (after an answer from the backend) and answers its intent. */
    protected static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Waits for the app to start the given screen, passing over other starts; answers its intent. */
    protected static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent. The last match is kept and the rest are discarded, so a
            // later call never sees them.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of every toast the app has shown so far (its toasts are custom views), in order. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Plain toasts without a custom view are left out.
            if (t.getView() != null) out.add(text(t.getView(), R.id.message));
        }
        return out;
    }

    /** Clicks a button of the ConfirmDialog shown last. */
    protected static void confirm(boolean positive) {
        ShadowDialog.getLatestDialog().findViewById(positive ? R.id.confirm_positive : R.id.confirm_negative).performClick();
    }

    /** Types into the input line of the showing confirm dialog and taps its positive button. */
    protected static void confirmWith(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.confirm_input)).setText(input);
        dialog.findViewById(R.id.confirm_positive).performClick();
    }

    /** Picks the items of an options picker shown in root, then its finish button. */
    protected static void pick(View root, int... items) {
        for (int i = 0; i < items.length; i++) {
            ((ListView) root.findViewWithTag("options" + (i + 1))).performItemClick(null, items[i], items[i]);
        }
        root.findViewById(R.id.tv_finish).performClick();
    }

    /** A small JPEG file. */
    protected static File jpeg() throws IOException {
        return jpeg(File.createTempFile("shot", ".jpg"));
    }

    protected static File jpeg(File f) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 bitmap at quality 90 keeps the file small but still a valid JPEG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps a photo tile, then takes a photo with the camera in its menu. */
    protected static void shoot(Activity a, View tile) {
        click(tile);
        shoot(a);
    }

    /** In the photo menu shown last, takes a photo with the camera (a small JPEG) and hands it back. */
    protected static void shoot(Activity a) {
        // The first entry of the menu must be the camera.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_contentList)).getChildAt(0));
        Intent camera = shadowOf(a).getNextStartedActivity();
        try {
            // The photo is written to the path the camera request asked for before the result is
            // handed back, so the app finds the file.
            jpeg(new File(camera.getStringExtra(TakePhotoImpl.EXTRA_FILE)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Every visible text on the screen, in order. */
    protected static String visibleTexts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree. Empty texts add nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
