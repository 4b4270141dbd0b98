/*
 * Toggles fingerprint unlock from the profile settings button, keeping the button's selected state
 * and the helper's prompted flag in step. Turning it off needs no check. Turning it on needs API
 * 23 or later and an available fingerprint, and then depends on the result of the helper's
 * enableFingerprint.
 */
package app.profile;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.perkbox.medical.R;

import app.booking2.AppUtils;

public final class FingerprintToggleClickListener implements View.OnClickListener {
    public final ProfileSettingsActivity activity;

    public FingerprintToggleClickListener(ProfileSettingsActivity profileSettingsActivity) {
        this.activity = profileSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileSettingsActivity profileSettingsActivity = this.activity;

        // Selected means currently on, so a click switches it off straight away and confirms with
        // the in-layout info toast.
        if (profileSettingsActivity.fingerprintButton.isSelected()) {
            // toggle off fingerprint
            profileSettingsActivity.fingerprintButton.setSelected(false);
            profileSettingsActivity.fingerprintHelper.setPrompted(false);

            // confirm to user
            AppUtils.showInfoToast(profileSettingsActivity, profileSettingsActivity.rootLayout, profileSettingsActivity.getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message));
            return;
        }

        // Below Marshmallow, or when the helper reports fingerprint unavailable, the click does
        // nothing and the button stays off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !profileSettingsActivity.fingerprintHelper.isFingerprintAvailable()) {
            return;
        }

        if (profileSettingsActivity.fingerprintHelper.enableFingerprint()) {
            // fingerprint verified, toggle switch on profile settings page
            profileSettingsActivity.fingerprintButton.setSelected(true);
            profileSettingsActivity.fingerprintHelper.setPrompted(true);

            // confirm to user
            AppUtils.showInfoToast(profileSettingsActivity, profileSettingsActivity.rootLayout, profileSettingsActivity.getResources().getString(R.string.profile_info_dialog_updated_profile_toast_message));
        } else {
            // On failure the state is forced off and a long system toast is shown instead of the
            // in-layout info toast.
            profileSettingsActivity.fingerprintButton.setSelected(false);
            profileSettingsActivity.fingerprintHelper.setPrompted(false);

            Toast.makeText(profileSettingsActivity, R.string.fingerprint_authentication_failed, Toast.LENGTH_LONG).show();
        }
    }
}
