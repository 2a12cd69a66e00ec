/*
 * Builds and shows the notification a Service needs to run in the foreground, and removes it
 * again. Static fields hold the channel id, notification id, title, text and icon for both paths.
 * The setters only change those fields, so a change shows up at the next
 * startForegroundNotification call. On API 26 and later a channel is created before the
 * notification is built on it, and cancelForegroundNotification looks up the same channel id and
 * notification id to undo the work.
 */
package com.quasavel.daemon;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.DrawableRes;

public class ForegroundNotificationHelper {
    private static String channelId = "quasavel_daemon";
    /**
     * Passed to both startForeground and cancel. The platform rejects an id of 0 in
     * startForeground, so it must stay non-zero.
     */
    private static int notificationId = 1;
    private static String title = "主服务";
    private static String contentText = "主服务";
    /**
     * Used as the small icon and also decoded into the large icon bitmap.
     */
    private static int iconRes = R.drawable.icon1;

    /**
     * The resource id is not checked here. It is first used by the next
     * startForegroundNotification call.
     */
    public static void setNotificationIcon(@DrawableRes int resId){
        iconRes = resId ;
    }

    /**
     * Null is ignored and the previous title kept. The same applies to setContentText.
     */
    public static void setTitle(String text){
        if(text != null)
            title = text;
    }

    public static void setContentText(String text){
        if(text != null)
            contentText = text;
    }

    public static void startForegroundNotification(Service context){
        Notification notification ;
        // NotificationChannel and the two-argument Notification.Builder exist only from API 26.
        // Older releases take the else branch, which builds the notification without a channel.
        if(Build.VERSION.SDK_INT >= 26){

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The current title is also used as the channel's user-visible name.
            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
            //LED灯
            channel.enableLights(true);
            //LED灯颜色
            channel.setLightColor(Color.GREEN);
            //是否在launcher 应用Icon 上显示 notification number
            channel.setShowBadge(true);
            //描述
            channel.setDescription("");
            //设置锁屏下显示
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //震动
            channel.enableVibration(false) ;
            //去掉默认声音
            channel.setSound(null,null);

            //创建通知渠道
            notificationManager.createNotificationChannel(channel);

            notification = new Notification.Builder(context,channelId)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconRes)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes))
                    .build();

            // Raises the service to the foreground and posts the notification under
            // notificationId.
            context.startForeground(notificationId, notification);
        }else {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(contentText)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(iconRes)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes))
                    .build();

            context.startForeground(notificationId, notification);
        }

    }



    /**
     * stopForeground removes the notification first, so the channel is no longer in use when it
     * is deleted on API 26 and later. Below 26 the notification is also cancelled by id.
     */
    public static void cancelForegroundNotification(Service context){
        context.stopForeground(true);
        if(Build.VERSION.SDK_INT >= 26){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The lookup returns null when no channel with this id exists, for example if start
            // never ran. The check skips the delete in that case.
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if(channel != null){
                notificationManager.deleteNotificationChannel(channelId);
            }
        }else {
            // Below API 26 there is no channel to delete, so only the notification is removed by
            // its id.
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notificationId);
        }
    }


}
