/*
 * Hides the soft keyboard on the private practice list when the view it is attached to is clicked,
 * by delegating to the activity.
 */
package app.profile;

import android.view.View;

public final class PrivatePracticeKeyboardHideListener implements View.OnClickListener {

    public final PracticeListActivity activity;

    public PrivatePracticeKeyboardHideListener(PracticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.hideKeyboard();
    }
}
