// Replacement for the daemon library's entry point (obfuscated name kept): starts and stops the work service and its watchdog.
package com.quasavel.daemon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.quasavel.daemon.watch.WatchService;
import com.quasavel.daemon.watch.a_2;
import com.quasavel.daemon.work.AbsWorkService;

public class b_2 {
    private static Context context;

    /** Keeps the application context for the calls that follow. */
    public static void a(Context c) {
        context = c.getApplicationContext();
    }

    /** Starts workService in the foreground and the watchdog that keeps it running. */
    public static void a(Context c, Class<? extends AbsWorkService> workService) {
        if (context == null) a(c);
        a_2.a = workService;
        ContextCompat.startForegroundService(context, new Intent(context, workService));
        context.startService(new Intent(context, WatchService.class));
    }

    /** Stops the watchdog first (it would restart the work), then the work service. */
    public static void b(Context c) {
        Context app = c.getApplicationContext();
        app.stopService(new Intent(app, WatchService.class));
        if (a_2.a != null) app.stopService(new Intent(app, a_2.a));
    }
}
