// Stand-in for the Braze (Appboy) marketing SDK's activity lifecycle listener: it counts the
// started activities of the app (the stand-in opens no sessions and shows no in-app messages).
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    public final boolean sessionHandlingEnabled;
    public final boolean inAppMessagingRegistrationEnabled;
    public final Set<Class<?>> sessionHandlingBlocklist;
    public final Set<Class<?>> inAppMessagingRegistrationBlocklist;
    public int startedActivities;

    public AppboyLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean inAppMessagingRegistrationEnabled,
                                           Set<Class<?>> sessionHandlingBlocklist,
                                           Set<Class<?>> inAppMessagingRegistrationBlocklist) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.inAppMessagingRegistrationEnabled = inAppMessagingRegistrationEnabled;
        this.sessionHandlingBlocklist = sessionHandlingBlocklist != null ? sessionHandlingBlocklist : Collections.emptySet();
        this.inAppMessagingRegistrationBlocklist = inAppMessagingRegistrationBlocklist != null
                ? inAppMessagingRegistrationBlocklist : Collections.emptySet();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Braze opens a session when an activity starts, but this stub only counts it.
        if (sessionHandlingEnabled && !sessionHandlingBlocklist.contains(activity.getClass())) {
            startedActivities++;
        }
    }

    /**
     * Braze registers its in-app message manager on resume, but this stub does nothing.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Braze closes the session when an activity stops, but this stub only lowers the count.
        if (sessionHandlingEnabled && !sessionHandlingBlocklist.contains(activity.getClass()) && startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
