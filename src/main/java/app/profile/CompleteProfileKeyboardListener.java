/*
 * Hides the soft keyboard on the complete-profile screen when the view it is attached to is
 * clicked, by delegating to the activity.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.CompleteProfileActivity;

public final class CompleteProfileKeyboardListener implements View.OnClickListener {

    public final CompleteProfileActivity activity;

    public CompleteProfileKeyboardListener(CompleteProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.hideKeyboard();
    }
}
