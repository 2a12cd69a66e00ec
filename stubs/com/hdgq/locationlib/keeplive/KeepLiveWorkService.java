// Plain stand-in for the keep-alive part of the freight-monitoring platform SDK: shows the notification and reports working/stopped.
package com.hdgq.locationlib.keeplive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class KeepLiveWorkService extends Service {
    private static final String ACTION_CLICK = "com.hdgq.locationlib.keeplive.CLICK";
    private static final String CHANNEL = "keep_live";

    @Override
    public void onCreate() {
        super.onCreate();
        if (KeepLive.notification != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, KeepLive.notification.title,
                        NotificationManager.IMPORTANCE_LOW));
            }
            Intent click = new Intent(this, KeepLiveWorkService.class).setAction(ACTION_CLICK);
            startForeground(2, new NotificationCompat.Builder(this, CHANNEL)
                    .setContentTitle(KeepLive.notification.title)
                    .setContentText(KeepLive.notification.description)
                    .setSmallIcon(KeepLive.notification.iconRes)
                    .setContentIntent(PendingIntent.getService(this, 0, click,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
        if (KeepLive.service != null) KeepLive.service.onWorking();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLICK.equals(intent.getAction()) && KeepLive.notification != null
                && KeepLive.notification.clickListener != null) {
            KeepLive.notification.clickListener.foregroundNotificationClick(this, intent);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (KeepLive.service != null) KeepLive.service.onStop();
        super.onDestroy();
    }
}
