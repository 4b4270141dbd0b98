package app.quavinor;

import android.os.AsyncTask;
import android.view.View;

import app.booking2.ReferralListContract;
import app.booking2.ResultCallback;
import app.booking2.ServiceHolder2;
import app.network.task.UpdateCommunicationPreferencesTask;
import app.profile.QuaviNorResetCallback;

import com.syrolio.activities.profile.QuaviNorActivity;
import com.syrolio.activities.profile.QuaviNorController;
import com.syrolio.webservice.entities.CommunicationPreference;

import java.util.List;

/**
 * Save button: shows the loading state, then submits the communication preferences in the
 * background.
 */
public final class QuaviNorSaveClickListener implements View.OnClickListener {
    public final QuaviNorScreen host;

    public QuaviNorSaveClickListener(QuaviNorScreen quaviNorScreen) {
        this.host = quaviNorScreen;
    }

    @Override
    public final void onClick(View view) {
        QuaviNorScreen quaviNorScreen = this.host;
        // The host's callback must be a QuaviNorController, or this cast throws
        // ClassCastException.
        QuaviNorController quaviNorController = (QuaviNorController) quaviNorScreen.callback;
        QuaviNorActivity quaviNorActivity = quaviNorController.activity;
        int requestCode = QuaviNorActivity.DEFAULT_VALUE;
        // The loader is shown before the task starts, so it is already visible while the request
        // runs.
        quaviNorActivity.loaderManager.show(quaviNorActivity);
        QuaviNorActivity quaviNorActivity2 = quaviNorController.activity;
        ServiceHolder2 preferencesPresenter = quaviNorActivity2.preferencesPresenter;
        List<CommunicationPreference> preferences = quaviNorActivity2.dialogHelper.getCommunicationPreferences();
        // This path pairs the communication list with QuaviNorResetCallback. The refresh
        // listener pairs the offers list with QuaviNorSaveCallback, so keep each pairing
        // when editing either one.
        QuaviNorResetCallback resetCallback = new QuaviNorResetCallback(quaviNorController);
        QuaviNorActivity quaviNorActivity3 = quaviNorController.activity;
        // The presenter must be a ServiceHolder2. Assigning its task replaces any earlier
        // reference held there.
        ServiceHolder2 serviceHolder = (ServiceHolder2) preferencesPresenter;
        // Sends the preferences in the background and keeps the running task on the presenter
        (serviceHolder.updateCommunicationPreferencesTask = new UpdateCommunicationPreferencesTask(preferences, new ResultCallback(serviceHolder, resetCallback, quaviNorActivity3))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
