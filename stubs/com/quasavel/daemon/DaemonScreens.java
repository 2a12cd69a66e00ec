// Replacement for the daemon library's helper screens: battery-optimisation prompt and back-to-home.
package com.quasavel.daemon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class DaemonScreens {

    /** Asks the user to exempt the app from battery optimisation, so what reason names keeps running. */
    public static void askToIgnoreBatteryOptimization(final Activity activity, String reason) {
        if (Build.VERSION.SDK_INT < 23) return;
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isIgnoringBatteryOptimizations(activity.getPackageName())) return;
        new AlertDialog.Builder(activity)
                .setMessage("为保证" + reason + "，请在接下来的设置中允许本应用忽略电池优化。")
                .setPositiveButton("去设置", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Sends the app to the home screen, leaving it running. */
    public static void backToHome(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
    }
}
