/*
 * Click handler that only asks the login screen to hide the soft keyboard; the clicked view is
 * ignored.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LoginActivity;

public final class KeyboardHideClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
    }

    public KeyboardHideClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
