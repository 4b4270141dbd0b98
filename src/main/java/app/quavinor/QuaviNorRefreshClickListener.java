package app.quavinor;

import android.os.AsyncTask;
import android.view.View;

import app.booking2.ReferralListContract;
import app.booking2.ResultCallback;
import app.booking2.ServiceHolder2;
import app.network.task.UpdateCommunicationPreferencesTask;
import app.profile.QuaviNorSaveCallback;

import com.syrolio.activities.profile.QuaviNorActivity;
import com.syrolio.activities.profile.QuaviNorController;
import com.syrolio.webservice.entities.CommunicationPreference;

import java.util.List;

/**
 * Refresh button: shows the loading state, then submits the offers preferences in the background.
 */
public final class QuaviNorRefreshClickListener implements View.OnClickListener {
    public final QuaviNorScreen host;

    public QuaviNorRefreshClickListener(QuaviNorScreen quaviNorScreen) {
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
        List<CommunicationPreference> preferences = quaviNorActivity2.dialogHelper.getOffersPreferences();
        // This path pairs the offers list with QuaviNorSaveCallback. The save listener
        // pairs the communication list with the reset callback.
        QuaviNorSaveCallback saveCallback = new QuaviNorSaveCallback(quaviNorController);
        QuaviNorActivity quaviNorActivity3 = quaviNorController.activity;
        // The presenter must be a ServiceHolder2. Assigning its task replaces any earlier
        // reference held there.
        ServiceHolder2 serviceHolder = (ServiceHolder2) preferencesPresenter;
        // Sends the preferences in the background and keeps the running task on the presenter
        (serviceHolder.updateCommunicationPreferencesTask = new UpdateCommunicationPreferencesTask(preferences, new ResultCallback(serviceHolder, saveCallback, quaviNorActivity3))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
