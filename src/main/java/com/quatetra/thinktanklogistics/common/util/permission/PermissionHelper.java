/*
 * Checks, requests and reports Android runtime permissions for one Activity. The host passes the
 * system result into onRequestPermissionsResult. That method re-checks the live grant state
 * instead of reading grantResults, then calls onGranted or onDenied with the same request code.
 * openAppSettings sends the user to the app's system details screen for permissions that can no
 * longer be requested from code.
 */
package com.quatetra.thinktanklogistics.common.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
  Activity activity;
  PermissionCallback callback;

  public PermissionHelper(Activity activity, PermissionCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  /**
   * Returns false at the first denied permission. An empty array yields true.
   */
  public boolean hasPermissions(String[] permissions) {
    for (int i = 0; i < permissions.length; i++) {
      if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  // true as soon as one denied permission would no longer show a rationale, e.g. after "don't ask again"
  public boolean shouldShowRationale(String[] permissions) {
    for (int i = 0; i < permissions.length; i++) {
      if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED
          && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Below API 23 (M) nothing is requested, so no permission result ever comes back to
   * onRequestPermissionsResult.
   */
  public void requestPermissions(String[] permissions, int requestCode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.requestPermissions(permissions, requestCode);
    }
  }

  public void openAppSettings(int requestCode) {
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * grantResults is not consulted, so onGranted needs every listed permission to be granted at
   * this moment. With a null callback the result is dropped.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (callback == null) {
      return;
    }

    if (hasPermissions(permissions)) {
      callback.onGranted(requestCode);
    } else {
      callback.onDenied(requestCode);
    }
  }

  public interface PermissionCallback {
    void onGranted(int requestCode);
    void onDenied(int requestCode);
  }
}
