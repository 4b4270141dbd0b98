// Stand-in for the Amplitude analytics SDK (not served): marks the client as tracking the
// foreground, counts the started activities and tells the client when the app enters or leaves
// the foreground.
package com.amplitude.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AmplitudeCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AmplitudeClient clientInstance;
    public int startedActivities;

    public AmplitudeCallbacks(AmplitudeClient clientInstance) {
        this.clientInstance = clientInstance;
        clientInstance.usingForegroundTracking = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final long now = System.currentTimeMillis();
        clientInstance.runOnLogThread(() -> clientInstance.onEnterForeground(now));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        final long now = System.currentTimeMillis();
        clientInstance.runOnLogThread(() -> clientInstance.onExitForeground(now));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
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
