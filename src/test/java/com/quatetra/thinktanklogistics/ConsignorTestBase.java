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
        // Set before the consignor signs in and before any screen is opened.
        System.setProperty("app.userType", "consignor");
        // Granted up front, so screens that need the camera or storage go on without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        consignor(1, true);
    }

    /** Signs in a new consignor of the role (1 company, 2 information department) in place of the one signed in. */
    protected String consignor(int role, boolean verified) {
        phone = newPhone();
        // Replaces both phone and token; the token returned is the one just signed in.
        return token = signIn(account(phone, role, verified));
    }

    /** The consignor home with a tab chosen, once the answers it asked for first are in. */
    protected ConsignorHomeActivity homeTab(int tab) {
        home = open(ConsignorHomeActivity.class);
        // The tab is chosen only after settle(), once the home's first requests have answered.
        settle();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(tab).select();
        return home;
    }

    /** The consignor home with its "my" tab chosen, once the index has filled it. */
    protected ConsignorHomeActivity myPage() {
        homeTab(3);
        // The balance view may not exist until the page is inflated; the null check keeps the wait
        // from throwing.
        waitFor(() -> home.findViewById(R.id.tv_balance) != null && ((TextView) home.findViewById(R.id.tv_balance)).length() > 0);
        return home;
    }

    /** The page of a tab of the home opened last. */
    protected View page(int tab) {
        return ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.page_content)).getAdapter()).getItem(tab).getView();
    }

    /** The list laid out so that its rows exist. */
    protected static RecyclerView laidOut(View list) {
        // measure(0, 0) is UNSPECIFIED in both directions. Laying out at 1000 by 2000 makes the
        // RecyclerView create the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (RecyclerView) list;
    }

    /** The list of the screen once it shows n rows, laid out. */
    protected static RecyclerView rows(View list, int n) {
        // Waits for exactly n items; any other count keeps waiting.
        waitFor(() -> ((RecyclerView) list).getAdapter().getItemCount() == n);
        return laidOut(list);
    }

    protected static JsonObject list(String token, String path, String key, String... kv) {
        // Answers the first element of the array under key and throws when that array is empty.
        return api(token, path, kv).getAsJsonArray(key).get(0).getAsJsonObject();
    }

    /** An order of the signed-in consignor's from FROM to TO (see AppTestBase.order). */
    protected String order(int vehicleCount, String... more) {
        return order(token, consignorId(), FROM, TO, vehicleCount, more);
    }

    protected String consignorId() {
        // The consignor id comes from the login info of the last sign-in.
        return MyApplication.getLoginInfo().consignor.id;
    }

    /** A verified driver with a verified vehicle bound to it. */
    protected static Carrier driver() {
        return carrierWithVehicle(5, "赵师傅");
    }

    /** An order of one vehicle, signed: waiting for the consignor's settlement (3100.00 before tax). */
    protected String signedOrder(Carrier driver) {
        String orderId = order(1);
        delivered(token, driver, orderId);
        return orderId;
    }

    /** A signed order settled with a special invoice (3379.00) from a 5000.00 recharge, and paid to the driver. */
    protected String paidOrder() {
        Carrier driver = driver();
        String orderId = signedOrder(driver);
        // The 5000 recharge covers the 3379.00 special-invoice total.
        payIn(token, "5000");
        api(token, "consignor/consignor_order_confirm.do", "id", orderId, "is_invoice", "1", "invoice_type", "1", "billing_party", "1");
        // The driver confirms last, after the consignor's settlement.
        api(driver.t, "carrier/carrier_order_confirm.do", "consignor_order_id", orderId);
        return orderId;
    }

    protected static JsonObject vehicleOrder(String token, String id) {
        return api(token, "consignor/vehicle_order.do", "id", id).getAsJsonObject("vehicle_order");
    }
}
