/*
 * Handles the welcome screen's sign-up button. It logs a session-scoped analytics event, then
 * opens the activation screen with no prefilled email.
 */
package startup;

import android.view.View;

import com.syrolio.activities.startup.WelcomeActivity;

import app.lifecycle.NavigationKt;

public final class WelcomeSignUpClickListener implements View.OnClickListener {
    public final WelcomeActivity welcomeActivity;

    @Override
    public final void onClick(View v) {
        boolean accountCreated = false;
        String prefillEmail = "";
        boolean editDetails = false;
        WelcomeActivity this_ = this.welcomeActivity;
        // The session helper builds the event from its start label before the analytics helper
        // logs it.
        this_.analyticsHelper.logEvent2(this_.sessionHelper.start("login - navigated to sign up").build());
        // The argument order differs from the order the locals are declared in: email, then
        // accountCreated, then editDetails.
        NavigationKt.openActivation(this_, prefillEmail, accountCreated, editDetails);
    }

    public WelcomeSignUpClickListener(WelcomeActivity welcomeActivity) {
        super();
        this.welcomeActivity = welcomeActivity;
    }
}
