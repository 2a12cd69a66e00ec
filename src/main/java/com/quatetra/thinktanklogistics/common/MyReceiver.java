/*
 * Handles JPush broadcasts by branching on the intent's action string. Registration and
 * custom-message broadcasts are only logged. A received notification has its title, alert text and
 * extras logged, and an opened notification has its extras JSON parsed. Any other action is logged
 * as unhandled.
 */
package com.quatetra.thinktanklogistics.common;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.helper.Logger;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Looked up the first time onReceive finds it null, then reused for later broadcasts on the
     * same receiver instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        // Because the comparison is called on the string constant, a null action throws nothing
        // here and reaches the final branch, which logs it as unhandled.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d("MyReceiver", "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d("MyReceiver", "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d("MyReceiver", "接受到推送下来的通知");
            logNotificationContent(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d("MyReceiver", "用户点击打开了通知");
            parseExtras(context, bundle);

        } else {
            Logger.d("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads three extras by their JPush keys and logs each one; a key that is absent from the
     * bundle logs as null.
     */
    private void logNotificationContent(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String msg = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");

        Logger.d("MyReceiver", " title : " + title);
        Logger.d("MyReceiver", "message : " + msg);
        Logger.d("MyReceiver", "extras : " + extra);
    }

    /**
     * Builds a JSON object from the EXTRA string and reads one key from it, and any exception
     * raised along the way ends in the catch.
     */
    private void parseExtras(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(extra);
            String myKey = jsonObject.optString("myKey");

        } catch (Exception e) {
            // missing or malformed extras are ignored
        }
    }

}
