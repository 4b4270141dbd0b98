/*
 * Click listener that hides the soft keyboard through the profile completion activity's
 * hideKeyboard.
 */
package app.signup2;

import android.view.View;

public final class HideKeyboardClickListener implements View.OnClickListener {

    public final ProfileCompletionActivity activity;

    public HideKeyboardClickListener(ProfileCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideKeyboard();
    }
}
