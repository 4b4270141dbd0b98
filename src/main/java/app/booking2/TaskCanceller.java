/*
 * Static helper that cancels an AsyncTask with interruption allowed and does nothing for null.
 */
package app.booking2;

import android.os.AsyncTask;

public final class TaskCanceller {

    public static void cancelTask(Cancellable thisRef, AsyncTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }
}
