package app.profile;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ProfileSaveClickListener implements View.OnClickListener {

    public final ProfileSettingsActivity activity;

    public ProfileSaveClickListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates the whole save to NavigationKt.saveProfileChanges. This listener adds no checks.
     */
    @Override
    public final void onClick(View it) {
        NavigationKt.saveProfileChanges(activity);
    }
}
