/*
 * Splash screen that first asks for permissions through PermissionRequester. Only when they are
 * granted does it start the location SDK and a three-second Timer. When the Timer fires it opens
 * the login screen or a home screen, chosen by the stored role and user type, and finishes itself.
 * The activity has to forward permission and activity results to the requester, or the grant
 * callback never arrives.
 */
package com.quatetra.thinktanklogistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;
import com.quatetra.thinktanklogistics.MyApplication;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.CommonType;
import com.quatetra.thinktanklogistics.common.util.CallUtil;
import com.quatetra.thinktanklogistics.common.util.permission.PermissionHelper;
import com.quatetra.thinktanklogistics.common.util.permission.PermissionRequester;
import com.quatetra.thinktanklogistics.ui.carrier.CarrierHomeActivity;
import com.quatetra.thinktanklogistics.ui.consignor.ConsignorHomeActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Null until permissions are granted; onDestroy checks it for that reason.
     */
    Timer timer;
    private PermissionRequester permissionRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the app is already running and the launcher starts this activity again, it is not the
        // task root. Finishing at once brings back the existing task instead of showing a second
        // splash.
        if (!isTaskRoot()
                && getIntent() != null
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_welcome);
        permissionRequester = new PermissionRequester(this, new PermissionHelper.PermissionCallback() {
            // The only path that starts the timer; because onDenied is empty, a refusal leaves the
            // splash on screen with no navigation.
            @Override
            public void onGranted(int requestCode) {
                startLocationAndTimer();
            }

            @Override
            public void onDenied(int requestCode) {

            }
        });
        permissionRequester.checkAndRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The requester only learns the outcome of its dialog through this forwarding.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded as well, presumably for flows that go through a settings screen and come back
        // with a result.
        permissionRequester.onActivityResult(requestCode, resultCode, data);
    }

    void startLocationAndTimer() {
        timer = new Timer();
        // TimerTask runs on the Timer's own background thread, so goToNextScreen is called off the
        // main thread after 3000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                goToNextScreen();
            }
        }, 3000);
        // Both outcomes are ignored, so navigation depends only on the timer and never waits for
        // this init to finish.
        LocationOpenApi.init(this, "YOUR_APP_ID", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "debug", new OnResultListener() {
            @Override
            public void onSuccess() {

            }


            @Override
            public void onFailure(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the 3 s pass opens no next screen; this also ends the Timer's thread.
        if (timer != null) {
            timer.cancel();
        }
    }

    void goToNextScreen() {
        // Either of the two "no role" values sends the user to login. Any other role goes to a
        // home screen chosen by user type.
        if (MyApplication.getRole() == CommonType.ROLENONE || MyApplication.getRole() == CommonType.ROLENONEONE) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Only the exact string "carrier" opens the carrier home; every other value opens the
            // consignor home.
            if (CallUtil.getUserType().equals("carrier"))
                startActivity(new Intent(this, CarrierHomeActivity.class));
            else
                startActivity(new Intent(this, ConsignorHomeActivity.class));
        }

        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
