/*
 * Observes a Boolean for the splash screen and shows the general server error only when the value
 * is non-null and true. Null and false do nothing.
 */
package startup;

import com.syrolio.activities.startup.SplashActivity;
import com.syrolio.base.BaseActivity;

import app.lifecycle.NavigationKt;

import androidx.lifecycle.Observer;

public final class SplashServerErrorObserver implements Observer {
    public final SplashActivity splashActivity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity this_ = this.splashActivity;
        Boolean it = (Boolean) obj;
        // A null Boolean is checked here rather than unboxed, so a cleared value cannot throw.
        if (NavigationKt.isNonNullAndTrue(it)) {
            this_.showGeneralServerError();
        }
    }

    public SplashServerErrorObserver(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }
}
