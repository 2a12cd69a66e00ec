/*
 * Opens screens that no other flow reaches and checks that each stays open and shows its content.
 * openAlive adds a check that a screen has not finished itself right after opening. The second
 * test checks that the consignor home keeps a chosen tab across a stop and restart.
 */
package com.quatetra.thinktanklogistics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.carrier.EditBankAccountActivity;
import com.quatetra.thinktanklogistics.ui.carrier.MarkerActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorOrderConfirmActivity;
import com.quatetra.thinktanklogistics.ui.consignor.HomeActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import freight.backend.FreightServer;

public class UnlinkedScreensTest extends AppTestBase {

    /**
     * Several calls pass a null intent.
     */
    private static <T extends Activity> T openAlive(Class<T> screen, Intent intent) {
        T activity = open(screen, intent);
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void screensNothingOpensOpenWhenStarted() {
        System.setProperty("app.userType", "consignor");
        String phone = newPhone();
        signIn(newAccount(phone, 1));
        HomeActivity home = openAlive(HomeActivity.class, null);
        assertTrue(visibleTexts(home).contains("首页\n发货\n发货单\n我的"));
        // The test waits until the backend's jpush_id for this phone equals the device's
        // registration id.
        waitFor(() -> FreightServer.userField(phone, "jpush_id").equals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())));

        // The coordinates go in as string extras and must come back exactly, delta 0, as the first
        // marker's position.
        MarkerActivity marker = openAlive(MarkerActivity.class, new Intent().putExtra("latitude", "30.25").putExtra("longitude", "120.16"));
        assertTrue(visibleTexts(marker).contains("地图"));
        LatLng at = ((MapView) marker.findViewById(R.id.map)).getMap().getMarkers().get(0).position;
        assertEquals(30.25, at.latitude, 0);
        assertEquals(120.16, at.longitude, 0);

        assertTrue(openAlive(TestActivity.class, null).findViewById(R.id.atv_content).isShown());
        assertTrue(visibleTexts(openAlive(ConsignorOrderConfirmActivity.class, null)).contains("订单已确认"));
        openAlive(EditBankAccountActivity.class, null);
    }

    @Test
    public void theConsignorHomeOpensTheTabAskedForAndKeepsTheOneChosen() {
        System.setProperty("app.userType", "consignor");
        signIn(newAccount(newPhone(), 1));
        // tabPos 2 selects tab 2 at start. Tab 3 is then chosen, and after pause, stop, restart
        // and resume it must still be 3, not the intent's 2.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tabPos", 2)).setup();
        FragmentTabHost tabs = home.get().findViewById(R.id.tabhost);
        assertEquals(2, tabs.getCurrentTab());
        tabs.setCurrentTab(3);
        home.pause().stop().restart().resume();
        assertEquals(3, tabs.getCurrentTab());
    }
}
