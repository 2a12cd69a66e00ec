// Replacement for TakePhoto's context holder (obfuscated name kept): the activity that asks for permissions.
package org.devio.takephoto.b;

import android.app.Activity;

public class e {
    public final Activity activity;

    private e(Activity activity) {
        this.activity = activity;
    }

    public static e a(Activity activity) {
        return new e(activity);
    }
}
