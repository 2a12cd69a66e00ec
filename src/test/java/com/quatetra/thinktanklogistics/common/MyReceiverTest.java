/*
 * Sends broadcasts shaped like push SDK intents to the running app and checks the lines the
 * receiver logs under the MyReceiver tag for each kind of push. push builds and sends one intent
 * after clearing the log, and logged collects what was written since, so each assertion sees only
 * the lines of its own broadcast.
 */
package com.quatetra.thinktanklogistics.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.quatetra.thinktanklogistics.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class MyReceiverTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> push(String action, String... extras) {
        Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
        // Extras come as key, value pairs: ("MESSAGE", "m") becomes the extra
        // cn.jpush.android.MESSAGE = m; an odd count reads past the end of the array.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra("cn.jpush.android." + extras[i], extras[i + 1]);
        // Clearing first keeps earlier lines, such as the one logged at start-up, out of this
        // broadcast's result.
        ShadowLog.clear();
        app.sendBroadcast(intent);
        return logged();
    }

    private static List<String> logged() {
        // Lets the queued broadcast be handled before the log is read.
        idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyReceiver")) lines.add(item.msg);
        return lines;
    }

    @Test
    public void pushBroadcastsReachTheReceiverAndAreLogged() {
        // JPushInterface.init (MyApplication) registers this install at start
        assertEquals("[JPush 用户注册成功]", logged().toString());

        assertEquals("[接受到推送下来的自定义消息]", push("MESSAGE_RECEIVED", "MESSAGE", "m").toString());
        assertEquals("[接受到推送下来的通知,  title : 新运单, message : 有新的货源, extras : {\"myKey\":\"1\"}]",
                push("NOTIFICATION_RECEIVED", "NOTIFICATION_CONTENT_TITLE", "新运单", "ALERT", "有新的货源", "EXTRA", "{\"myKey\":\"1\"}").toString());
        assertEquals("[用户点击打开了通知]", push("NOTIFICATION_OPENED", "EXTRA", "{\"myKey\":\"1\"}").toString());
        // EXTRA that is not JSON still gives only the opened line, with no added line and no
        // exception.
        assertEquals("[用户点击打开了通知]", push("NOTIFICATION_OPENED", "EXTRA", "not json").toString());
    }
}
