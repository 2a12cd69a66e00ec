// Plain stand-in for the JPush push service's client API: no server; a registration id made once per install, and stop/resume kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.helper.Logger;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this install once: makes its id and tells the app's receiver (ACTION_REGISTRATION_ID). */
    public static void init(Context context) {
        // Unlike JPush, whose registration id is assigned by its server after the device connects,
        // this stub makes a random id locally and broadcasts it at once, and only on the first
        // init of an install; later calls send nothing.
        if (prefs(context).contains("registration_id")) return;
        String id = UUID.randomUUID().toString().replace("-", "");
        prefs(context).edit().putString("registration_id", id).apply();
        if (debug) Logger.d("JPushInterface", "registration id " + id);
        Intent intent = new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id);
        intent.addCategory(context.getPackageName()).setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** "" until init has registered this install. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
