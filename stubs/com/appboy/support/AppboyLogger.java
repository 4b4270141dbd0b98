// Stand-in for the Braze (Appboy) marketing SDK's logger: called members only, writing to android.util.Log.
package com.appboy.support;

import android.util.Log;

public final class AppboyLogger {

    private AppboyLogger() {
    }

    public static String getAppboyLogTag(Class<?> classForTag) {
        return "Braze v0 " + classForTag.getSimpleName();
    }

    /**
     * Every call is logged here, while Braze's logger first checks its configured log level.
     */
    public static int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
