// Plain stand-in for the Raygun crash-reporting SDK (raygun4android, not served): it sends nothing to
// a server; reports are written to the log with their tags.
package main.java.com.mindscapehq.android.raygun4android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class RaygunClient {
    private static final String TAG = "Raygun";
    private static final String API_KEY_META_DATA = "com.mindscapehq.android.raygun4android.apikey";

    private static String apiKey;
    private static boolean handlerAttached;

    /** Reads the API key from the manifest meta-data. */
    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            apiKey = metaData != null ? metaData.getString(API_KEY_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            apiKey = null;
        }
    }

    /** Reports uncaught exceptions before the previous handler runs. */
    public static synchronized void attachExceptionHandler() {
        if (handlerAttached) {
            return;
        }
        handlerAttached = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                send(throwable, null);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void send(Throwable throwable) {
        send(throwable, null);
    }

    public static void send(Throwable throwable, List tags) {
        Log.e(TAG, "report" + (apiKey == null ? " (no API key)" : "") + " tags=" + tags, throwable);
    }
}
