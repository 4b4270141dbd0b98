/*
 * Back handler for the NHS number edit screen: a click hides the keyboard through the held
 * activity and then finishes it, with the clicked view ignored.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity;

public final class NhsBackClickListener implements View.OnClickListener {
    public final ProfileGPDetailsEditNhsActivity activity;

    public NhsBackClickListener(ProfileGPDetailsEditNhsActivity profileGPDetailsEditNhsActivity) {
        this.activity = profileGPDetailsEditNhsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileGPDetailsEditNhsActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
