/*
 * Click handler that opens the email edit screen from profile settings for a result with request
 * code 101. ProfileSettingsActivity.onActivityResult handles 101 with RESULT_OK by refreshing the
 * profile and showing the email-and-phone updated toast.
 */
package app.profile;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;

public final class OpenEmailEditClickListener implements View.OnClickListener {
    public final ProfileSettingsActivity activity;

    public OpenEmailEditClickListener(ProfileSettingsActivity profileSettingsActivity) {
        this.activity = profileSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileSettingsActivity profileSettingsActivity = this.activity;
        profileSettingsActivity.startActivityForResult(new Intent(profileSettingsActivity, ProfileInfoEditEmailActivity.class), 101);
    }
}
