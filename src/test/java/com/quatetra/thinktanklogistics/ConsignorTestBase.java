package com.quatetra.thinktanklogistics;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Consignor tests: a verified company consignor signed in, and backend fixtures for orders that a
 * driver has taken, loaded and unloaded.
 */
public abstract class ConsignorTestBase extends AppTestBase {
    protected String token;
    protected String phone;
    protected ConsignorHomeActivity home;

    @Before
    public void consignorSignedIn() {
        System.setProperty("app.userType", "consignor");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        consignor(1, true);
    }

    /** Signs in a new consignor of the role (1 company, 2 information department) in place of the one signed in. */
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

    /** The consignor home with a tab chosen, once the answers it asked for first are in. */
    protected ConsignorHomeActivity homeTab(int tab) {
        home = open(ConsignorHomeActivity.class);
        settle();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(tab).select();
        return home;
    }

    /** The consignor home with its "my" tab chosen, once the index has filled it. */
    protected ConsignorHomeActivity myPage() {
        homeTab(3);
        waitFor(() -> home.findViewById(R.id.tv_balance) != null && ((TextView) home.findViewById(R.id.tv_balance)).length() > 0);
        return home;
    }

    /** The page of a tab of the home opened last. */
    protected View page(int tab) {
        return ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.page_content)).getAdapter()).getItem(tab).getView();
    }

    /** The list laid out so that its rows exist. */
    protected static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (RecyclerView) list;
    }

    /** The list of the screen once it shows n rows, laid out. */
    protected static RecyclerView rows(View list, int n) {
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == n);
        return laidOut(list);
    }

    protected static JsonObject list(String token, String path, String key, String... kv) {
        return api(token, path, kv).getAsJsonArray(key).get(0).getAsJsonObject();
    }

    /** A place of the consignor's, by name; answers its id. */
    protected String place(String name) {
        api(token, "consignor/place_save.do", "place_name", name, "area_code", "310101", "address", name + "路1号",
                "contact", "李" + name, "mobile", "13800000001", "latitude", "31.23", "longitude", "121.47");
        String id = null;
        for (Object p : api(token, "consignor/place_list.do").getAsJsonArray("place_list")) {
            if (((JsonObject) p).get("place_name").getAsString().equals(name)) id = ((JsonObject) p).get("id").getAsString();
        }
        return id;
    }

    protected String goods(String name) {
        return api(token, "consignor/goods_save.do", "goods_name", name, "goods_type", "1").get("id").getAsString();
    }

    /** An ordinary order of vehicleCount vehicles at freight 100 a ton, 50 loading and 50 unloading fee. */
    protected String order(int vehicleCount, String... more) {
        String[] kv = {"consignor_id", consignorId(), "consignor_order_type", "1", "goods_id", goods("煤炭"),
                "loading_place", place("甲仓"), "receipt_place", place("乙厂"), "payment_mode", "2", "vehicle_type", "H01",
                "vehicle_length", "9.6", "freight_price", "100", "vehicle_count", "" + vehicleCount, "loading_fee", "50",
                "unload_fee", "50", "start_time", "2030-01-01", "end_time", "2030-12-31"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return api(token, "consignor/consignor_order_save.do", all).get("id").getAsString();
    }

    protected String consignorId() {
        return MyApplication.getLoginInfo().consignor.id;
    }

    /** A verified driver with a verified vehicle bound to it. */
    protected static Carrier driver() {
        return carrierWithVehicle(5, "赵师傅");
    }

    /** A vehicle order taken, loaded with 30 t and unloaded with 30 t: waiting for the consignor's signature. */
    protected String unloadedVehicleOrder(Carrier driver, String orderId) {
        String id = take(driver, orderId);
        weigh(driver, id, "loading", "30");
        weigh(driver, id, "unloading", "30");
        return id;
    }

    /** An order of one vehicle, signed: waiting for the consignor's settlement (3100.00 before tax). */
    protected String signedOrder(Carrier driver) {
        String orderId = order(1);
        api(token, "consignor/vehicle_order_sign.do", "id", unloadedVehicleOrder(driver, orderId));
        return orderId;
    }

    /** A signed order settled with a special invoice (3379.00) from a 5000.00 recharge, and paid to the driver. */
    protected String paidOrder() {
        Carrier driver = driver();
        String orderId = signedOrder(driver);
        payIn(token, "5000");
        api(token, "consignor/consignor_order_confirm.do", "id", orderId, "is_invoice", "1", "invoice_type", "1", "billing_party", "1");
        api(driver.t, "carrier/carrier_order_confirm.do", "consignor_order_id", orderId);
        return orderId;
    }

    protected static JsonObject vehicleOrder(String token, String id) {
        return api(token, "consignor/vehicle_order.do", "id", id).getAsJsonObject("vehicle_order");
    }
}
