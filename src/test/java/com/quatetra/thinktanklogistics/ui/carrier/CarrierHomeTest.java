/*
 * Tests the carrier home screen: the banner, the tab host, every row of the my tab, the
 * verification gating for unverified roles 3 to 5, the avatar upload and the recommender list.
 * Tabs are checked by the FragmentTabHost index, where 3 is the my tab, and navigation by the
 * class name of the intent each click starts. pager() finds the banner's ViewPager with a
 * depth-first search, since the banner view itself is a plain group.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;

import freight.backend.FreightServer;

import org.junit.Test;

/** The carrier home with its tabs, the "my" tab and the recommenders. */
public class CarrierHomeTest extends CarrierTestBase {

    @Test
    public void homeBannerAndTilesLeadToTheMyTabThatShowsTheCarrier() {
        verifiedCarrier(3);
        Activity a = open(CarrierHomeActivity.class);
        FragmentTabHost tabs = a.findViewById(R.id.tabhost);
        ViewGroup banner = a.findViewById(R.id.banner);
        // The test waits until the pager exists and has at least one page before tapping it.
        waitFor(() -> pager(banner) != null && pager(banner).getChildCount() > 0);
        pager(banner).getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // Banner pages open the in-app web screen; the prefix check accepts both http and https
        // URLs.
        assertTrue(web.getStringExtra("url").startsWith("http"));

        click(a, R.id.rl_my);
        // The my row switches the tab host to index 3.
        assertEquals(3, tabs.getCurrentTab());
        waitFor(() -> visibleTexts(a).contains("顺达物流"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_verify_status).getVisibility());
        // A fresh carrier's balance is formatted with two decimals as 0.00.
        assertEquals("0.00", text(a, R.id.tv_balance));
        assertTrue(visibleTexts(a).contains("物流公司认证"));
        // rows and pages are parallel: the id at index i must start the activity named pages[i],
        // and each id sits in a one-element array read as rows[i][0].
        int[][] rows = {{R.id.rl_my_frequent}, {R.id.rl_my_carrier_vehicle}, {R.id.rl_my_carrier_driver}, {R.id.rl_bank_account},
                {R.id.ll_balance}, {R.id.rl_my_recommender_list}, {R.id.rl_my_feedback}, {R.id.iv_right}, {R.id.rl_my_verify}};
        String[] pages = {"DriverFrequentListActivity", "CarrierVehicleListActivity", "CarrierDriverListActivity", "BankAccountActivity",
                "MyWalletActivity", "RecommenderListActivity", "FeedbackActivity", "SetActivity", "CarrierCompanyVerifyActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i][0]);
            // Matching on a dot plus the simple name keeps a class whose name only ends the same
            // from passing; the page name is the failure message, so a failure names the row.
            assertTrue(pages[i], startedName().endsWith("." + pages[i]));
        }
    }

    // Unverified carriers see the verify prompt on the tiles and the gated rows; the verify row opens the role's screen.
    @Test
    public void unverifiedCarriersAreSentToTheVerificationOfTheirRole() {
        // Indexed by role minus 3: role 3 opens company verification, 4 the captain's, 5 the
        // driver's.
        String[] pages = {"CarrierCompanyVerifyActivity", "CarrierVerifyCaptainActivity", "DriverVerifyActivity"};
        for (int role = 3; role <= 5; role++) {
            signIn(newAccount(newPhone(), role));
            Activity a = open(CarrierHomeActivity.class);
            FragmentTabHost tabs = a.findViewById(R.id.tabhost);
            // For an unverified account the order tile keeps tab 0 and shows a dialog whose
            // go-verify button opens the role's verification.
            click(a, R.id.rl_order);
            assertEquals(0, tabs.getCurrentTab());
            clickDialog("去认证");
            assertTrue(startedName().endsWith(pages[role - 3]));

            tabs.setCurrentTab(3);
            // The test waits for the title name to fill before checking rows whose visibility
            // depends on the account.
            waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.tv_my_title_name)).length() > 0);
            // The drivers row is hidden for role 5 and shown for roles 3 and 4.
            assertEquals(role == 5 ? View.GONE : View.VISIBLE, a.findViewById(R.id.rl_my_carrier_driver).getVisibility());
            // The vehicle row is gated: it starts nothing and shows a prompt, which is then
            // cancelled.
            click(a, R.id.rl_my_carrier_vehicle);
            assertEquals(null, startedName());
            clickDialog("取消");
            click(a, R.id.rl_my_verify);
            assertTrue(startedName().endsWith(pages[role - 3]));
            // Customer service dials a number instead of opening a screen.
            click(a, R.id.rl_my_contact_customer_service);
            assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        }
    }

    // Verified after signing in: the my tab keeps the new verify status, which opens the avatar change.
    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        String phone = newPhone();
        String token = signIn(newAccount(phone, 4));
        verify(token, 4, phone);
        Activity a = open(CarrierHomeActivity.class);
        ((FragmentTabHost) a.findViewById(R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.tv_my_title_name)).length() > 0);
        // Tapping the avatar asks for a source; choosing the gallery starts an activity for
        // result.
        click(a, R.id.iv_avatar_bg);
        clickDialog("从手机相册选择");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The pick is answered with RESULT_OK and a file URI of a test JPEG, as a gallery would
        // return it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        // The upload is confirmed once the carrier index API returns a non-empty avatar.
        waitFor(() -> !api(token(), "carrier/carrier_index.do").get("avatar").getAsString().isEmpty());
    }

    @Test
    public void recommendersListTheAccountsRegisteredWithTheCarriersPhone() {
        String phone = verifiedCarrier(3);
        String friend = newPhone();
        api(null, "common/sms.do", "mobile", friend);
        // The friend registers through the public API with the SMS code kept by FreightServer and
        // the carrier's phone as recommender.
        api(null, "common/register.do", "username", friend, "passwd", "pw123456", "sms", FreightServer.lastSmsCode(friend), "recommender", phone);
        Activity a = open(RecommenderListActivity.class);
        // The count shows 1 and the friend's phone is listed.
        waitFor(() -> "1".contentEquals(((android.widget.TextView) a.findViewById(R.id.tv_num)).getText()));
        assertTrue(visibleTexts(a).contains(friend));
    }

    /**
     * Returns the view itself when it is a ViewPager; otherwise it searches children in order and
     * returns the first match at any depth, or null for a leaf or a group with no match, so
     * callers must check for null as the banner wait does.
     */
    static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
