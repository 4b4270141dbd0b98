/*
 * Holds the NoNetworkListener that BookingCallback reports a missing network to, together with the
 * BookFollowUpAppointmentTask reference that cancelAll hands to TaskCanceller. Through
 * ProfileStore it is a Cancellable.
 */
package app.booking2;

import android.os.AsyncTask;

import app.network.task.BookFollowUpAppointmentTask;
import app.ui.tags.NoNetworkListener;

public class SimpleLoader implements ProfileStore {


    public NoNetworkListener callback;
    public BookFollowUpAppointmentTask task;

    public SimpleLoader(NoNetworkListener callback) {
        this.callback = callback;
    }

    @Override
    public void cancelAll() {
        cancelTask(null);
        cancelTask(task);
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
