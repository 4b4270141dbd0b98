/*
 * Takes a push-messaging token and, when it is non-empty, registers the device with the server and
 * saves the token locally. The registration runs as a RegistrationTask on the AsyncTask thread
 * pool and is stored in the holder's taskLoader field. Its result passes through ResultForwarder
 * to a SuccessResultCallback bound to the settings activity.
 */
package app.profile;

import android.os.AsyncTask;

import app.booking2.CancellableReferral;
import app.booking2.CancelableTaskHolder;
import app.booking2.ResultForwarder;
import app.network.callback.ResponseCallback;
import app.network.task.RegistrationTask;
import app.storage.preferences.fcm.FcmPreferences;
import com.syrolio.webservice.entities.DcaRegistration;

public class FcmRegistrationCallback implements ResponseCallback {

    public final ProfileSettingsActivity activity;

    public FcmRegistrationCallback(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String token = (String) response;

        // A null or empty token skips both the registration and the local save.
        if (token != null && !token.isEmpty()) {
            ProfileSettingsActivity activity = this.activity;
            DcaRegistration registration = new DcaRegistration();
            registration.setPlatform(1);
            // The handle is read from FcmPreferences before this token is written below. It
            // therefore carries the value stored earlier, while the new token goes to the task as
            // its own argument.
            registration.setHandle(((FcmPreferences) activity.sessionStore).getFcmToken());
            CancellableReferral registrationRepository = activity.profileLoader;
            SuccessResultCallback callback = new SuccessResultCallback(activity);
            // The cast requires CancelableTaskHolder. The token is saved with apply()
            // right after the task starts, without waiting for registration.
            CancelableTaskHolder repository = (CancelableTaskHolder) registrationRepository;
            (repository.taskLoader = new RegistrationTask(token, registration, new ResultForwarder(repository, callback)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

            ((FcmPreferences) this.activity.sessionStore).preferences
                    .edit()
                    .putString("fcmRegistrationId", token)
                    .apply();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A missing token is ignored
    }
}
