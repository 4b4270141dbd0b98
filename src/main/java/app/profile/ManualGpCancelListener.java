/*
 * Cancels manual GP entry by hiding the soft keyboard and then finishing the activity, with no
 * result set. Nothing is saved.
 */
package app.profile;

import android.view.View;

public final class ManualGpCancelListener implements View.OnClickListener {

    public final ValidatedInputActivity activity;

    public ManualGpCancelListener(ValidatedInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ValidatedInputActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
