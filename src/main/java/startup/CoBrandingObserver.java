/*
 * LiveData observer for the splash screen. Every emitted event sends the user to the login or
 * welcome screen, chosen using the activity's co-branding manager.
 */
package startup;

import com.syrolio.activities.startup.SplashActivity;
import com.syrolio.base.BaseActivity;

import app.lifecycle.NavigationKt;
import app.appointment.detail.Event;

import androidx.lifecycle.Observer;

public final class CoBrandingObserver implements Observer  {
    public final SplashActivity splashActivity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity this_ = this.splashActivity;
        Event it = (Event) obj;
        // The event's contents are never read; only its arrival triggers navigation. The two flags
        // are passed as true, then false.
        NavigationKt.openLoginOrWelcome(this_, this_.coBrandingManager, true, false);
    }

    public CoBrandingObserver(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }
}
