package app.profile;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ProfileSaveClickListener implements View.OnClickListener {

    public final ProfileSettingsActivity activity;

    public ProfileSaveClickListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to NavigationKt.openAppNotificationSettings, whose result comes back under request
     * code 129. This listener adds no checks.
     */
    @Override
    public final void onClick(View it) {
        NavigationKt.openAppNotificationSettings(activity);
    }
}
