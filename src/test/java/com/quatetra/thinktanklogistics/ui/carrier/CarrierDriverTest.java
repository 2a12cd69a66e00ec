/*
 * Drives a captain's driver management through its screens and checks each effect against the
 * backend. driver() registers a fresh role-5 phone and verifies it with its own token, and
 * drivers() counts the current token's drivers with status 1. The first test adds the driver from
 * the phone search, opens his verification from the list and deletes him. The second adds him
 * through the API first, so the UI add is a duplicate that must be refused.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.CarrierTestBase;
import com.quatetra.thinktanklogistics.R;

import org.junit.Test;

/** A captain's drivers — search by phone and add, open a driver's verification, delete. */
public class CarrierDriverTest extends CarrierTestBase {

    /** A driver who verified himself; answers his phone. */
    static String driver() {
        // The phone is fresh for each call, so a search for it matches this driver alone; it is
        // returned because the search screen looks drivers up by phone.
        String phone = newPhone();
        verify(newAccount(phone, 5).get("token").getAsString(), 5, phone);
        return phone;
    }

    static int drivers() {
        // Polling this backend count shows whether an add or delete was stored, independent of
        // what the list on screen shows.
        return api(token(), "carrier/carrier_driver_list.do", "driver_status", "1").getAsJsonArray("driver_list").size();
    }

    @Test
    public void captainAddsADriverFoundByPhoneOpensHisVerificationAndDeletesHim() {
        String driverPhone = driver();
        verifiedCarrier(4);
        Activity drivers = open(CarrierDriverListActivity.class);
        click(drivers, R.id.iv_right);
        // The search screen is opened from the intent the list's right icon started, so it gets
        // whatever extras the list passed.
        Activity search = open(CarrierDriverSearchActivity.class, nextStarted());
        ((SearchView) search.findViewById(R.id.searchview)).setQuery(driverPhone, true);
        // Setting the query with submit true runs the search; exactly one row is expected for the
        // fresh phone.
        waitFor(() -> list(search).getChildCount() == 1);
        list(search).getChildAt(0).performClick();
        // A successful add finishes the search screen; the duplicate test relies on it staying
        // open instead.
        waitFor(search::isFinishing);

        // A new list instance reloads from the backend, so its single row proves the add was
        // stored.
        Activity again = open(CarrierDriverListActivity.class);
        waitFor(() -> list(again).getChildCount() == 1);
        assertTrue(visibleTexts(again).contains("张师傅"));
        click(list(again).getChildAt(0).findViewById(R.id.tv_edit));
        // The row's edit action must start the driver verification screen, which is opened from
        // that intent and waited on until it shows the stored name.
        Intent verify = nextStarted();
        assertEquals(DriverVerifyActivity.class.getName(), verify.getComponent().getClassName());
        Activity card = open(DriverVerifyActivity.class, verify);
        waitFor(() -> "张师傅".contentEquals(((TextView) card.findViewById(R.id.et_legal_person_name)).getText()));

        click(list(again).getChildAt(0).findViewById(R.id.tv_delete));
        // Delete asks for confirmation first; only then do the backend count and the list both
        // fall to zero.
        clickDialog("确定");
        waitFor(() -> drivers() == 0);
        waitFor(() -> list(again).getChildCount() == 0);
    }

    @Test
    public void addingADriverTwiceIsRefused() {
        String driverPhone = driver();
        verifiedCarrier(3);
        api(token(), "carrier/carrier_driver_add.do", "mobile", driverPhone);
        Activity search = open(CarrierDriverSearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchview)).setQuery(driverPhone, true);
        waitFor(() -> list(search).getChildCount() == 1);
        list(search).getChildAt(0).performClick();
        // The refusal arrives as a toast; the count stays at 1 and the search screen is not
        // finishing.
        waitFor(() -> "该司机已添加".equals(latestToast()));
        assertEquals(1, drivers());
        assertTrue(!search.isFinishing());
    }
}
