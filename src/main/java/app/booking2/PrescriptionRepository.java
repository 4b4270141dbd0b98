/*
 * ClinicService holding the reactive store, a no-network listener and the current
 * PrescriptionTask. cancelAll cancels that task if one is set, while cancelTask defers to
 * TaskCanceller.
 */
package app.booking2;

import android.os.AsyncTask;

import app.network.task.PrescriptionTask;
import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;

public class PrescriptionRepository implements ClinicService {

    public final ReactiveStore store;
    public PrescriptionTask task;
    public NoNetworkListener dialogHandler;

    public PrescriptionRepository(ReactiveStore store, NoNetworkListener dialogHandler) {
        this.store = store;
        this.dialogHandler = dialogHandler;
    }

    @Override
    public void cancelAll() {
        AsyncTask task = this.task;
        if (task != null) {
            // cancel(true) allows the task's running thread to be interrupted.
            task.cancel(true);
        }
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
