/*
 * Forwards tagged messages to android.util.Log at debug, info, warning and error level, the error
 * call also passing a throwable; the private constructor leaves only static use.
 */
package com.miui.zeus.logger;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
