/*
 * Closes the login screen on click and swaps in a fade-in and slide-down transition;
 * overridePendingTransition has to follow finish for the animation to apply to this exit.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.LoginActivity;
import com.perkbox.medical.R;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
    }

    public LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
