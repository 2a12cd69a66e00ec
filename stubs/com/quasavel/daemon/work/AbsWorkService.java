// Replacement for the daemon library's work service: runs the subclass's hooks in the service lifecycle, in the foreground.
package com.quasavel.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quasavel.daemon.ForegroundNotificationHelper;

public abstract class AbsWorkService extends Service {

    /** Whether the task is done, so the service should stop. */
    public abstract Boolean a();

    /** Whether the work is running. */
    public abstract Boolean b();

    /** Called as the service goes away. */
    public abstract void c();

    /** Stops the work. */
    public abstract void d();

    /** Starts the work. */
    public abstract void e();

    /** The binder handed to whoever binds (the watch process). */
    public abstract IBinder a(Intent intent, Void v);

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundNotificationHelper.startForegroundNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(a())) {
            d();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(b())) e();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return a(intent, null);
    }

    @Override
    public void onDestroy() {
        if (Boolean.TRUE.equals(b())) d();
        c();
        ForegroundNotificationHelper.cancelForegroundNotification(this);
        super.onDestroy();
    }
}
