// Replacement for TakePhoto's permission manager (obfuscated name kept): the camera needs CAMERA and storage; picking needs none.
package org.devio.takephoto.c;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.devio.takephoto.app.a_2;
import org.devio.takephoto.b.e;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static final int REQUEST_CODE = 2000;

    public enum b_3 { NOT_NEED, GRANTED, DENIED, WAIT }

    /** Whether method may run now; if a permission is missing it is asked for and WAIT returned. */
    public static b_3 a(e contextWrap, Method method) {
        boolean camera = false;
        for (Class<?> type : method.getParameterTypes()) camera |= type == Uri.class;
        if (!camera) return b_3.NOT_NEED;
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(contextWrap.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return b_3.GRANTED;
        if (contextWrap.fragment != null) {
            contextWrap.fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(contextWrap.activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return b_3.WAIT;
    }

    /** The outcome of this class's permission request; null for other requests. */
    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return null;
        if (grantResults.length == 0) return b_3.DENIED;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return b_3.DENIED;
        }
        return b_3.GRANTED;
    }

    /** Runs the held call once granted; a refusal is reported to the listener as a failure. */
    public static void a(Activity activity, b_3 type, org.devio.takephoto.b.b_2 invokeParam, a_2.a_3 listener) {
        if (type == null || invokeParam == null) return;
        if (type == b_3.GRANTED) {
            invokeParam.invoke();
        } else if (type == b_3.DENIED && listener != null) {
            listener.a(new TResult(), "permission denied");
        }
    }
}
