/*
 * Cancellable session holding one EmergencyContactTask plus the profile API, the scheduler
 * provider and the network-loss handler. cancelAll stops only that task; other tasks go to
 * TaskCanceller through cancelTask.
 */
package app.booking2;

import android.os.AsyncTask;

import app.appointment.binding.SchedulerProvider;
import app.ui.tags.NoNetworkListener;
import app.network.task.EmergencyContactTask;
import app.webservice.api.ProfileCompletionApi;

public class SyncTask implements AppointmentSession {

    public EmergencyContactTask task;
    public final ProfileCompletionApi service;
    public final SchedulerProvider storage;
    /**
     * Not final, so it can be replaced; BooleanCallbackWrapper reads it when a no-network signal
     * arrives.
     */
    public NoNetworkListener errorHandler;

    public SyncTask(ProfileCompletionApi service, SchedulerProvider storage, NoNetworkListener errorHandler) {
        this.service = service;
        this.storage = storage;
        this.errorHandler = errorHandler;
    }

    @Override
    public void cancelAll() {
        AsyncTask runningTask = this.task;
        if (runningTask != null) {
            runningTask.cancel(true);
        }
    }

    @Override
    public void cancelTask(AsyncTask asyncTask) {
        TaskCanceller.cancelTask(this, asyncTask);
    }
}
