// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served): follows the
// activity in front.
package io.branch.referral;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class BranchActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Empty here; the SDK's observer uses these callbacks for session handling, while this stub
     * only tracks the front activity.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
