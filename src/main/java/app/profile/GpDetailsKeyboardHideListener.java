/*
 * Hides the soft keyboard on the NHS GP details edit screen when the view it is attached to is
 * clicked, by delegating to the activity.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGpDetailsEditNhsGpActivity;

public final class GpDetailsKeyboardHideListener implements View.OnClickListener {

    public final ProfileGpDetailsEditNhsGpActivity activity;

    public GpDetailsKeyboardHideListener(ProfileGpDetailsEditNhsGpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.hideKeyboard();
    }
}
