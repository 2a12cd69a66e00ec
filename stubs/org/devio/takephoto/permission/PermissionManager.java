// Replacement for TakePhoto's permission manager: the camera needs CAMERA and storage; picking needs none.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType { NOT_NEED, GRANTED, DENIED, WAIT }

    /** Whether method may run now; if a permission is missing it is asked for and WAIT returned. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        boolean camera = false;
        // A call needs permission here only when it takes a Uri, unlike TakePhoto, which decides
        // by the method's name.
        for (Class<?> type : method.getParameterTypes()) camera |= type == Uri.class;
        if (!camera) return TPermissionType.NOT_NEED;
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(contextWrap.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        if (contextWrap.fragment != null) {
            contextWrap.fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(contextWrap.activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /** The outcome of this class's permission request; null for other requests. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return null;
        if (grantResults.length == 0) return TPermissionType.DENIED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return TPermissionType.DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held call once granted; a refusal is reported to the listener as a failure. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (type == null || invokeParam == null) return;
        if (type == TPermissionType.GRANTED) {
            invokeParam.invoke();
        } else if (type == TPermissionType.DENIED && listener != null) {
            listener.takeFail(new TResult(), "permission denied");
        }
    }
}
