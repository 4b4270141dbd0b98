/*
 * Applies loaded preferences to the QuaviNor dialog helper when the list is non-null. The loader
 * dialog is released on success, on a null list and on error alike, so it never stays open after a
 * reply.
 */
package app.profile;

import com.syrolio.activities.profile.QuaviNorActivity;

import java.util.List;

import app.ui.tags.ResponseCallback;

public class QuaviNorLoadCallback implements ResponseCallback<List> {

    public final QuaviNorActivity activity;

    public QuaviNorLoadCallback(QuaviNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List result) {
        if (result != null) {
            activity.dialogHelper.applyPreferences(result);
        }

        activity.loaderManager.releaseDialog();
    }

    @Override
    public void onError(String message) {
        activity.loaderManager.releaseDialog();
    }
}
