/*
 * Back handler for the emergency contact editor: a click hides the keyboard through the held
 * activity and then finishes it, closing the screen without saving field changes.
 */
package app.profile;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final EmergencyContactEditActivity activity;

    public BackClickListener(EmergencyContactEditActivity emergencyContactEditActivity) {
        this.activity = emergencyContactEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmergencyContactEditActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
