/*
 * A click listener tied to the emergency contact edit screen. Each click asks that activity to
 * hide the keyboard and does nothing else.
 */
package app.profile;

import android.view.View;

public final class EmergencyContactKeyboardHideListener implements View.OnClickListener {
    public final EmergencyContactEditActivity activity;

    public EmergencyContactKeyboardHideListener(EmergencyContactEditActivity emergencyContactEditActivity) {
        this.activity = emergencyContactEditActivity;
    }

    /**
     * Only hides the keyboard; unlike BackClickListener, the activity stays open.
     */
    @Override
    public final void onClick(View view) {
        activity.hideKeyboard();
    }
}
