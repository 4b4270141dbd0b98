/*
 * Submits the activity's pending updateRequest as an UpdateGpPracticeDetailsTask on the AsyncTask
 * thread pool, after hiding the keyboard and showing the loader. The task is stored in the
 * repository's nhsGpTask field. Its result passes through GpPracticesResultCallback to a
 * GpUpdateCallback, which releases the loader.
 */
package app.profile;

import android.os.AsyncTask;
import android.view.View;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;
import com.syrolio.webservice.entities.DcaUpdateNhsPractice;

import app.booking2.GpPracticesRepository;
import app.booking2.GpPracticesResultCallback;
import app.network.task.UpdateGpPracticeDetailsTask;

public final class GpUpdateClickListener implements View.OnClickListener {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpUpdateClickListener(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileGpDetailsEditNhsGpActivity activity = this.activity;
        activity.hideKeyboard();
        activity.loaderManager.show(activity);
        GpPracticesRepository repository = activity.dataService;
        // updateRequest may already hold the practice id set by GpDetailsLoadCallback.
        DcaUpdateNhsPractice updateRequest = activity.updateRequest;
        GpUpdateCallback callback = new GpUpdateCallback(activity);
        (repository.nhsGpTask = new UpdateGpPracticeDetailsTask(updateRequest, new GpPracticesResultCallback(repository, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
