/*
 * Completion observer for saving the GP address. The ErrorHandlingView is handed to
 * ViewCompletableObserver, and beforeComplete sets result -1, which is Activity.RESULT_OK, with an
 * empty intent, then finishes the activity.
 */
package app.profile;

import android.content.Intent;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class SaveResultCallback extends ViewCompletableObserver {

    public final ProfileGpAddressActivity activity;

    public SaveResultCallback(ProfileGpAddressActivity activity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = activity;
    }

    @Override
    public void beforeComplete() {
        Intent data = new Intent();
        this.activity.setResult(-1, data);
        this.activity.finish();
    }
}
