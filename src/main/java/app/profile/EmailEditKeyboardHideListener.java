/*
 * Hides the soft keyboard on the email edit screen when the view it is attached to is clicked, by
 * delegating to the activity.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;

public final class EmailEditKeyboardHideListener implements View.OnClickListener {

    public final ProfileInfoEditEmailActivity activity;

    public EmailEditKeyboardHideListener(ProfileInfoEditEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.hideKeyboard();
    }
}
