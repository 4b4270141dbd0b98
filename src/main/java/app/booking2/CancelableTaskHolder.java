/*
 * Holds two booking tasks and cancels them on request, handing every cancellation to TaskCanceller
 * together with this holder. The constructor sets only dataSource, so either task field may still
 * be null when cancelAll runs.
 */
package app.booking2;

import android.os.AsyncTask;

import app.network.task.PatientTokenTask;
import app.network.task.RegistrationTask;
import app.ui.tags.NoNetworkListener;

public class CancelableTaskHolder implements CancellableReferral {

    public NoNetworkListener dataSource;
    public RegistrationTask taskLoader;
    public PatientTokenTask taskRepository;

    public CancelableTaskHolder(NoNetworkListener dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void cancelAll() {
        // The repository task is handled first and then the loader task, each through cancelTask.
        cancelTask(taskRepository);
        cancelTask(taskLoader);
        cancelTask(null);
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
