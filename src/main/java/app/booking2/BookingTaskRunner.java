/*
 * Runs booking network calls as AsyncTasks on the shared thread-pool executor: creating a
 * follow-up appointment, adding notes to it and exiting a provisional booking. Each call wraps the
 * caller's callback in an ApiCallbackAdapter together with the no-network dispatcher. The started
 * task is stored in a field of its kind, so cancelAll can cancel it. Starting another call of the
 * same kind overwrites that field, after which cancelAll reaches only the newest task of each
 * kind.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaAddApptNotesResponse;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.network.task.AddAppointmentNotesTask;
import app.network.task.CreateAppointmentTask;
import app.network.task.ExitBookingTask;
import app.ui.tags.ApiCallbackAdapter;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;

public class BookingTaskRunner implements FollowUpService {

    public CreateAppointmentTask followUpTask;
    public AddAppointmentNotesTask notesTask;
    /**
     * Remains null if every exit request so far lacked a provisional id, since no task is started
     * then.
     */
    public ExitBookingTask provisionalTask = null;
    public NoNetworkListener dispatcher;

    public BookingTaskRunner(NoNetworkListener dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void cancelAll() {
        // Each field is null until its call has run once, hence the checks; cancel(true) allows
        // interrupting a task that is already running.
        if (followUpTask != null) followUpTask.cancel(true);
        if (notesTask != null) notesTask.cancel(true);
        if (provisionalTask != null) provisionalTask.cancel(true);
    }

    /** Add notes to follow up appointment. */
    @Override
    public void addFollowUpNotes(DcaBookFollowUpAppointment follow, ResponseCallback<DcaAddApptNotesResponse> callback) {
        ApiCallbackAdapter apiCallbackAdapter = new ApiCallbackAdapter(callback, dispatcher);
        notesTask = new AddAppointmentNotesTask(follow, apiCallbackAdapter);
        // THREAD_POOL_EXECUTOR lets these tasks run in parallel instead of queuing on AsyncTask's
        // default serial executor.
        notesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Exit provisional booking. */
    @Override public void bookAppointmentChecked(
            DcaBookAppointment apptRequest,
            ResponseCallback<Boolean> callback,
            NoNetworkListener errorHandler) {
        // A missing request or provisional id reports false to the callback at once, on the
        // calling thread, and starts no task.
        if ((apptRequest == null) || (apptRequest.getProvisionalId() == null)) {
            ((ResponseCallback) callback).onResponse(Boolean.valueOf(false));
        } else {
            String provisionnalId = apptRequest.getProvisionalId();
            ApiCallbackAdapter apiCallbackAdapter = new ApiCallbackAdapter(callback, dispatcher);
            provisionalTask = new ExitBookingTask(provisionnalId, apiCallbackAdapter);
            provisionalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void bookFollowUp(DcaBookFollowUpAppointment apptRequest, ResponseCallback<DcaBookingResponse> callback) {
        ApiCallbackAdapter apiCallbackAdapter = new ApiCallbackAdapter(callback, dispatcher);
        followUpTask = new CreateAppointmentTask(apptRequest, apiCallbackAdapter);
        followUpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override public void cancelTask(AsyncTask task) {
        // TaskCanceller cancels with interruption and does nothing when the task is null.
        TaskCanceller.cancelTask(this, task);
    }
}
