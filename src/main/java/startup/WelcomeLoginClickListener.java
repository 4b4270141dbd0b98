/*
 * Handles the welcome screen's login button by logging an analytics event through the launcher
 * helper and then opening the login screen.
 */
package startup;

import android.view.View;

import com.syrolio.activities.startup.WelcomeActivity;

import app.common.util.helpers.ActivityLauncher;
import app.lifecycle.NavigationKt;

public final class WelcomeLoginClickListener implements View.OnClickListener {
    public final WelcomeActivity welcomeActivity;

    @Override
    public final void onClick(View v) {
        boolean forceLogin = true;
        boolean fullLogin = false;
        WelcomeActivity this_ = this.welcomeActivity;
        // The click is logged before navigating, using the activity's navigator and analytics
        // helper.
        ActivityLauncher.logEvent(this_.navigator, "patient - sign up - clicked 'login'", this_.analyticsHelper);
        // The named locals make the flag order explicit: forceLogin is true and fullLogin is
        // false.
        NavigationKt.openLogin(this_, forceLogin, fullLogin);
    }

    public WelcomeLoginClickListener(WelcomeActivity welcomeActivity) {
        super();
        this.welcomeActivity = welcomeActivity;
    }
}
