/*
 * Hides the soft keyboard on the NHS details edit screen when the view it is attached to is
 * clicked, by delegating to the activity.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity;

public final class GpEditKeyboardHideListener implements View.OnClickListener {

    public final ProfileGPDetailsEditNhsActivity activity;

    public GpEditKeyboardHideListener(ProfileGPDetailsEditNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.hideKeyboard();
    }
}
