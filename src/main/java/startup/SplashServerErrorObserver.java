package startup;

import com.syrolio.activities.startup.SplashActivity;
import com.syrolio.base.BaseActivity;

import app.lifecycle.NavigationKt;

import v.r.p;

/**
 * Splash observer that shows the general server error for a true Boolean.
 */
public final class SplashServerErrorObserver implements p {
    public final SplashActivity splashActivity;

    @Override
    public final void d(Object obj) {
        BaseActivity this_ = this.splashActivity;
        Boolean it = (Boolean) obj;
        // Null and false are both ignored.
        if (NavigationKt.isNonNullAndTrue(it)) {
            this_.showGeneralServerError();
        }
    }

    public SplashServerErrorObserver(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }
}
