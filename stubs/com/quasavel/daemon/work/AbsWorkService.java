// Replacement for the daemon library's work service: runs the subclass's hooks in the service lifecycle, in the foreground.
package com.quasavel.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quasavel.daemon.ForegroundNotificationHelper;

public abstract class AbsWorkService extends Service {

    /** Whether the task is done, so the service should stop. */
    public abstract Boolean shouldStopService();

    /** Whether the work is running. */
    public abstract Boolean isWorkRunning();

    /** Called as the service goes away. */
    public abstract void onServiceKilled();

    /** Stops the work. */
    public abstract void stopWork();

    /** Starts the work. */
    public abstract void startWork();

    /** The binder handed to whoever binds (the watch process). */
    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundNotificationHelper.startForegroundNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService())) {
            stopWork();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning())) startWork();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onDestroy() {
        if (Boolean.TRUE.equals(isWorkRunning())) stopWork();
        onServiceKilled();
        ForegroundNotificationHelper.cancelForegroundNotification(this);
        super.onDestroy();
    }
}
