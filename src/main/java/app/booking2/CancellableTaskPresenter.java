/*
 * Holds one WaitingRoomTestTask and a handler for network loss. cancelAll stops only that task,
 * while cancelTask hands any other AsyncTask to TaskCanceller.
 */
package app.booking2;

import android.os.AsyncTask;

import app.ui.tags.NoNetworkListener;
import app.network.task.WaitingRoomTestTask;

public class CancellableTaskPresenter implements Cancellable {

    public WaitingRoomTestTask task;
    public NoNetworkListener errorHandler;

    public CancellableTaskPresenter(NoNetworkListener errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void cancelAll() {
        AsyncTask runningTask = this.task;
        // task stays null until something assigns it, so cancelling before that does nothing.
        // cancel(true) lets a running task be interrupted.
        if (runningTask != null) {
            runningTask.cancel(true);
        }
    }

    @Override
    public void cancelTask(AsyncTask asyncTask) {
        TaskCanceller.cancelTask(this, asyncTask);
    }
}
