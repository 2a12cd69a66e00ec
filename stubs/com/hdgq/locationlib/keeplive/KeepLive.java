// Plain stand-in for the keep-alive part of the freight-monitoring platform SDK: a foreground service that runs the given callbacks.
package com.hdgq.locationlib.keeplive;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;

public class KeepLive {
    public enum RunMode { ENERGY }

    static ForegroundNotification notification;
    static KeepLiveService service;

    public static void startWork(Application application, RunMode runMode, ForegroundNotification foregroundNotification,
                                 KeepLiveService keepLiveService) {
        notification = foregroundNotification;
        service = keepLiveService;
        try {
            ContextCompat.startForegroundService(application, new Intent(application, KeepLiveWorkService.class));
        } catch (IllegalStateException e) {
            // the system refuses a foreground start while the app is in the background; the next start tries again
        }
    }
}
