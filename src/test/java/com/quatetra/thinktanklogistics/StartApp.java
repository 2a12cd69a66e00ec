package com.quatetra.thinktanklogistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatetra.thinktanklogistics.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): does the host's part and no more. The backend stand-in runs on a
 * free localhost port (AppTestBase), Robolectric creates MyApplication, WelcomeActivity starts as
 * a launcher starts it, its permissions are granted, its 3 s timer runs, and the screen that shows
 * then is printed. Run by name: surefire's default patterns don't pick it up.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // start.userType chooses the role and defaults to carrier. It must be set before
        // WelcomeActivity is built.
        System.setProperty("app.userType", System.getProperty("start.userType", "carrier"));
        // Granted before launch, so the welcome screen shows no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        print(welcome);
        // Waits for the 3 s timer to finish the welcome screen; by then it has started the next
        // screen.
        waitFor(() -> welcome.isFinishing());
        Intent next = nextStarted();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " ==\n" + visibleTexts(activity));
    }
}
