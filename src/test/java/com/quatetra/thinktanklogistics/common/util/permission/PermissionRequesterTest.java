/*
 * Checks PermissionRequester on a bare Activity: a denied request shows an explanatory dialog, and
 * asking again after that dialog is cancelled finishes the screen, while permissions granted up
 * front lead straight to one onGranted call. Every requester built here reports into the shared
 * granted counter, which is how each test sees whether onGranted ran.
 */
package com.quatetra.thinktanklogistics.common.util.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequesterTest {

    /**
     * Single-element array so the anonymous callback can increment it; JUnit makes a new instance
     * per test, so each test starts at 0.
     */
    private final int[] granted = {0};

    private PermissionRequester requester(Activity activity) {
        return new PermissionRequester(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                granted[0]++;
            }

            // Left empty, so only grants are counted.
            @Override
            public void onDenied(int requestCode) {
            }
        });
    }

    @Test
    public void refusalShowsTheDialogAndTheThirdAttemptClosesTheScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PermissionRequester requester = requester(activity);
        requester.checkAndRequest();
        // Simulates the system answer to the first request: CAMERA denied, under the requester's
        // own request code.
        requester.onRequestPermissionsResult(PermissionRequester.REQUEST_CODE, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App需要授予特定权限，否则无法正常使用", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // Cancelling the dialog and idling the main looper runs the click handlers; the screen
        // must still be open afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The next request after the denial and the cancelled dialog finishes the activity instead
        // of asking again, and onGranted never ran.
        requester.checkAndRequest();
        assertTrue(activity.isFinishing());
        assertEquals(0, granted[0]);
    }

    @Test
    public void grantedPermissionsGoStraightOn() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With all six permissions already held, checkAndRequest calls onGranted once,
        // synchronously, as the assertion right after it shows.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        requester(activity).checkAndRequest();
        assertEquals(1, granted[0]);
    }
}
