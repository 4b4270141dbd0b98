/*
 * Turns the keyboard's Done action in the password field into a submitPassword call.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final EnterPasswordDialog target;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            target.submitPassword();
        }
        // Returning false lets the default editor action handling run as well.
        return false;
    }

    public PasswordEditorActionListener(EnterPasswordDialog target) {
        this.target = target;
    }
}
