// Replacement for TakePhoto's context holder (obfuscated name kept): the activity, or fragment, that asks for permissions.
package org.devio.takephoto.b;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class e {
    public final Activity activity;
    public final Fragment fragment;

    private e(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static e a(Activity activity) {
        return new e(activity, null);
    }

    public static e a(Fragment fragment) {
        return new e(fragment.getActivity(), fragment);
    }
}
