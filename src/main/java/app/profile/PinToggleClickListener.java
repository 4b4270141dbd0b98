/*
 * Click handler that opens the lock screen from profile settings at a start step chosen by
 * notificationsSwitch: unselected starts at CHOOSE_PIN_STEP1 and selected starts at DISABLE_PIN.
 * The switch itself is not changed here.
 */
package app.profile;

import android.view.View;

import app.fingerprint.PinFlowStep;
import app.lifecycle.NavigationKt;

public final class PinToggleClickListener implements View.OnClickListener {
    public final ProfileSettingsActivity activity;

    public PinToggleClickListener(ProfileSettingsActivity profileSettingsActivity) {
        this.activity = profileSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileSettingsActivity profileSettingsActivity = this.activity;
        PinFlowStep startStep = !profileSettingsActivity.notificationsSwitch.isSelected() ? PinFlowStep.CHOOSE_PIN_STEP1 : PinFlowStep.DISABLE_PIN;

        NavigationKt.openLockScreen(profileSettingsActivity, startStep);
    }
}
