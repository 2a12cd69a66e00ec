// Replacement for the daemon library's entry point: starts and stops the work service and its watchdog.
package com.quasavel.daemon;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.quasavel.daemon.watch.WatchService;
import com.quasavel.daemon.watch.WatchTarget;
import com.quasavel.daemon.work.AbsWorkService;

public class Daemon {
    private static Context context;

    /** Keeps the application context for the calls that follow. */
    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    /** Starts workService in the foreground and the watchdog that keeps it running. */
    public static void startWorkService(Context c, Class<? extends AbsWorkService> workService) {
        if (context == null) initialize(c);
        WatchTarget.workService = workService;
        ContextCompat.startForegroundService(context, new Intent(context, workService));
        context.startService(new Intent(context, WatchService.class));
    }

    /** Stops the watchdog first (it would restart the work), then the work service. */
    public static void stopWorkService(Context c) {
        Context app = c.getApplicationContext();
        app.stopService(new Intent(app, WatchService.class));
        if (WatchTarget.workService != null) app.stopService(new Intent(app, WatchTarget.workService));
    }
}
