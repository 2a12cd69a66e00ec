// Plain stand-in for LitePal: the app only initializes it (no model or query uses it).
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
