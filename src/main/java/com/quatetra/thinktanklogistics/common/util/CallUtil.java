package com.quatetra.thinktanklogistics.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.quatetra.thinktanklogistics.R;

import java.io.File;

/**
 * The app's side and version, calls through the dialer, and installing a downloaded update.
 */
public class CallUtil {

    /**
     * "consignor" or "carrier": the side of the platform this app serves. A setting read at run
     * time (-Dapp.userType=consignor), carrier by default as the application id says.
     */
    public static String getUserType() {
        return System.getProperty("app.userType", "carrier");
    }

    // The version code, as the version check sends it.
    public static String getAppVersion(Context context) {
        // The version code as text, e.g. 23 becomes "23".
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package name, so this is not expected. It is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    // Opens the dialer with the number filled in; the user places the call.
    public static void callPhone(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void callCustomerService(Activity activity) {
        callPhone(activity.getString(R.string.customer_service_phone), activity);
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = VersionFileProvider.getUriForFile(context, "com.quatetra.carrier.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
