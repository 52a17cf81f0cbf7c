/*
 * Thin wrappers over android.util.Log that put the calling thread's numeric id and a space in
 * front of every message, then pass the tag, any throwable and Log's return value through
 * unchanged.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.utils;

import android.util.Log;

public class Logger {

    /**
     * For example, a message "start" logged on thread 12 is written as "12 start".
     */
    private static String attachThreadId(String message) {
        return Thread.currentThread().getId() + " " + message;
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, attachThreadId(msg));
    }

    public static int err(String tag, String msg) {
        return Log.e(tag, attachThreadId(msg));
    }

    public static int inf(String tag, String msg) {
        return Log.i(tag, attachThreadId(msg));
    }

    public static int v(String tag, String msg) {
        return Log.v(tag, attachThreadId(msg));
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, attachThreadId(msg));
    }

    public static int err(String tag, String msg, Throwable tr) {
        return Log.e(tag, attachThreadId(msg), tr);
    }
}
