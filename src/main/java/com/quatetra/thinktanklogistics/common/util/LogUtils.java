/*
 * Writes messages to Logcat under one fixed tag, and only while the private enabled flag is true.
 * error is the only public entry point and logs at error level. Each call first prints a banner
 * naming the calling class, method, file and line. It then prints every argument, shown as "null"
 * when null, in pieces of at most 200 characters. The printing method is synchronized, so output
 * from concurrent calls through this class does not interleave.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.util.Log;

import java.util.ArrayList;

public class LogUtils {

    private static boolean enabled = false;

    private enum LogLevel {
        E, V, D, I, W
    }

    public static void error(Object... arrays) {
        logAtLevel(LogLevel.E, arrays);
    }

    private static void logAtLevel(LogLevel level, Object... arrays) {
        if (enabled) {
            logObjects(level, arrays);
        }
    }

    /**
     * 日志输出
     *
     * @param level   日志级别
     * @param objects 输出内容
     */
    private static synchronized void logObjects(LogLevel level, Object... objects) {
        printToLogcat(level, getCallerInfo());
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == null) {
                // The replacement is written back into the varargs array the caller passed.
                objects[i] = "null";
            }
            logChunked(level, objects[i].toString());
        }
    }

    /**
     * 分块输出日志
     *
     * @param level 日志级别
     * @param text  日志内容
     */
    private static void logChunked(LogLevel level, String text) {
        int MAX_LENGTH = 200;
        // The piece count rounds up: 450 characters gives ceil(2.25) = 3 pieces of 200, 200 and
        // 50. Text of exactly 200 characters skips the shortcut below and is printed as one piece
        // by the loop.
        int count = (int) Math.ceil(text.length() * 1.0 / MAX_LENGTH);
        if (text.length() < MAX_LENGTH) {
            printToLogcat(level, text);
            return;
        }

        for (int index = 0; index < count; index++) {
            int end = (index + 1) * MAX_LENGTH;
            if (end > text.length()) {
                end = text.length();
            }
            String subString = text.substring(index * MAX_LENGTH, end);
            printToLogcat(level, subString);
        }
    }

    /**
     * 输出到Logcat
     *
     * @param level 日志级别
     * @param msg   日志内容
     */
    private static void printToLogcat(LogLevel level, String msg) {
        String tag = "移动学习";
        switch (level) {
            case E:
                Log.e(tag, msg);
                break;
            case V:
                Log.v(tag, msg);
                break;
            case D:
                Log.d(tag, msg);
                break;
            case I:
                Log.i(tag, msg);
                break;
            case W:
                Log.w(tag, msg);
                break;
            default:
                break;
        }
    }


    /**
     * 返回调用者信息说明
     *
     * @return 调用者信息说明
     */
    private static String getCallerInfo() {
        // Frame 0 is this method, so its class is LogUtils. The loop skips every LogUtils frame
        // and stops at the first frame from another class, which is the code that called error.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String log = "";

        String CN = stackTrace[0].getClassName();
        ArrayList<StackTraceElement> arrayList = new ArrayList<>();
        for (StackTraceElement element : stackTrace) {
            if (!element.getClassName().equals(CN) || arrayList.size() > 0) {
                arrayList.add(0, element);
                if (arrayList.size() >= 1) {
                    break;
                }
            }
        }
        for (StackTraceElement stackTraceElement : arrayList) {
            String className = stackTraceElement.getClassName() + "."
                    + stackTraceElement.getMethodName() + "(" + stackTraceElement.getFileName()
                    + ":" + stackTraceElement.getLineNumber() + ")";
            // The banner is "=================Class.method(File:line)=================" followed
            // by a newline.
            log += "=================" + className + "=================\n";
        }
        return log;
    }

}
