/*
 * Takes a fixed set of permissions through request, retry and settings screens for an Activity,
 * and reports success to the caller's callback with REQUEST_CODE. checkAndRequest starts or
 * repeats the flow and counts each attempt. The host Activity must forward
 * onRequestPermissionsResult and onActivityResult here, so the inner PermissionHelper can judge
 * the result. A denial shows a non-cancelable dialog whose buttons either open app settings or
 * request again, and every path loops back through checkAndRequest.
 */
package com.quatetra.thinktanklogistics.common.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

public class PermissionRequester {
  /**
   * Used both for the permission request and for the settings screen's activity result, so
   * onActivityResult can tell that the user is returning from settings.
   */
  public final static int REQUEST_CODE = 0x501;
  String[] permissions = {
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.CAMERA
  };

  private final PermissionHelper helper;
  private final PermissionHelper.PermissionCallback callback;
  private Activity activity;
  /**
   * Counts calls to checkAndRequest on this instance. It is only ever incremented, so the limit
   * covers the object's whole lifetime.
   */
  private int retryCount;

  public PermissionRequester(Activity activity, PermissionHelper.PermissionCallback callback) {
    this.activity = activity;
    this.callback = callback;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE_1_1) {
      permissions =  new String[]{
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.ACCESS_COARSE_LOCATION,
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.READ_PHONE_STATE,
              Manifest.permission.CAMERA
      };
    }

    helper = new PermissionHelper(this.activity, new PermissionHelper.PermissionCallback() {
      @Override
      public void onGranted(int requestCode) {
        notifyGranted();
      }

      @Override
      public void onDenied(int requestCode) {
        // Denials that carry any other request code are ignored, so no dialog appears for them.
        if (requestCode != REQUEST_CODE) {
          return;
        }
        new AlertDialog.Builder(PermissionRequester.this.activity)
          .setCancelable(false)
          .setTitle("权限请求")
          .setMessage("App需要授予特定权限，否则无法正常使用")
          .setPositiveButton("授权", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // If some denied permission has no rationale left to show, asking again from code
              // may not prompt the user, so app settings are opened instead. The return from
              // settings arrives in onActivityResult.
              if (helper.shouldShowRationale(permissions)) {
                helper.openAppSettings(REQUEST_CODE);
              } else {
                checkAndRequest();
              }
            }
          })
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // Cancel also re-enters checkAndRequest, so it counts toward the retry limit rather
              // than ending the flow at once.
              checkAndRequest();
            }
          })
          .show();
      }
    });
  }

  // gives up and closes the activity after the second retry
  public void checkAndRequest() {
    // Example: the first call sets retryCount to 1 and checks, the second sets it to 2, and the
    // third sets it to 3 and finishes the Activity without checking, even if the permissions are
    // granted by then.
    retryCount++;
    if (retryCount > 2) {
      activity.finish();
      return;
    }
    if (helper.hasPermissions(permissions)) {
      notifyGranted();
    }else{
      helper.requestPermissions(permissions,REQUEST_CODE);
    }
  }

  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Any result with REQUEST_CODE re-enters checkAndRequest, whatever the resultCode, and so uses
   * up one attempt.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (REQUEST_CODE == requestCode) {
      checkAndRequest();
    }
  }

  private void notifyGranted() {
    if (callback != null) {
      callback.onGranted(REQUEST_CODE);
    }
  }
}
