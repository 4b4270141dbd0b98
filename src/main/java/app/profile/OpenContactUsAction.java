/*
 * Action that opens the fixed contact-us web page from profile settings through
 * NavigationKt.openUrl, with the settings activity as context.
 */
package app.profile;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class OpenContactUsAction implements ActionListener {
    public final ProfileSettingsActivity activity;

    public OpenContactUsAction(ProfileSettingsActivity profileSettingsActivity) {
        this.activity = profileSettingsActivity;
    }

    @Override
    public final void onAction() {
        ProfileSettingsActivity profileSettingsActivity = this.activity;
        NavigationKt.openUrl(profileSettingsActivity, "https://clinic.example/contact-us/");
    }
}
