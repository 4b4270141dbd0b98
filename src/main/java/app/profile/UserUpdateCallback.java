/*
 * Handles the reply to a user update on the settings screen. It releases the loader, refreshes the
 * profile when a user comes back and shows the general server error on failure. A null user only
 * releases the loader.
 */
package app.profile;

import com.syrolio.webservice.entities.DcaUser;

import app.network.callback.ResponseCallback;

public class UserUpdateCallback implements ResponseCallback {

    public final ProfileSettingsActivity activity;

    public UserUpdateCallback(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DcaUser user = (DcaUser) response;
        activity.loaderManager.releaseDialog();
        if (user != null) {
            activity.refreshProfile();
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
