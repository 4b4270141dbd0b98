/*
 * Click handler that closes the password edit screen, hiding the soft keyboard first and only then
 * finishing the activity, so the keyboard is hidden while the screen is still open.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;

public final class CloseKeyboardClickListener implements View.OnClickListener {
    public final ProfileEditPasswordActivity activity;

    public CloseKeyboardClickListener(ProfileEditPasswordActivity profileEditPasswordActivity) {
        this.activity = profileEditPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileEditPasswordActivity profileEditPasswordActivity = this.activity;
        profileEditPasswordActivity.hideKeyboard();
        profileEditPasswordActivity.finish();
    }
}
