/*
 * Reports whether this app has a process at foreground importance. Callers can use run directly,
 * or execute the task to do the check off the main thread.
 */
package app.network.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Tells whether this app's process is in the foreground; run holds the check, the task runs it off
 * the main thread.
 */
public class BooleanAsyncTask extends AsyncTask<Context, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Context... contexts) {
        // Only the first context is used, and only its application context.
        return run(contexts[0].getApplicationContext());
    }

    public static boolean run(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null process list is reported as not foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Both tests must hold. Another package in the foreground, or this package at a lower
            // importance, does not count.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
