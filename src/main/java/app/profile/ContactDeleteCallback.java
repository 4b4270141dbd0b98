package app.profile;

import android.app.Activity;
import android.content.Intent;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

/**
 * Result of sending an emergency contact. Success returns RESULT_OK to the GP details screen and
 * closes this one; a failure keeps the screen open with the server error toast.
 */
public class ContactDeleteCallback implements ResponseCallback<Boolean> {

    public final EmergencyContactEditActivity activity;

    public ContactDeleteCallback(EmergencyContactEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Boolean success) {
        activity.loaderManager.releaseDialog();
        if (success != null && success) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } else {
            AppUtils.showServerErrorToast(activity);
        }
    }

    @Override
    public void onError(String message) {
        activity.onServerError(message);
    }
}
