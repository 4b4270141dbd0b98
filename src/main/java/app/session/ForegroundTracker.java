/*
 * Turns activity resume and pause events into session events for an AmplitudeClient. Each of these
 * events reads the wall-clock time on the calling thread and queues a SessionResumeTask or
 * SessionPauseTask on the client's log thread. The other lifecycle callbacks do nothing.
 */
package app.session;

import com.amplitude.api.AmplitudeClient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ForegroundTracker.class.getName();

    public AmplitudeClient tracker = null;

    public ForegroundTracker(AmplitudeClient tracker) {
        this.tracker = tracker;
        // The client must be non-null here, since its foreground-tracking flag is set directly.
        this.tracker.usingForegroundTracking = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (tracker == null) {
            return;
        }
        // The time is taken here rather than inside the task, so waiting on the log thread does
        // not shift the recorded moment.
        final long ms = System.currentTimeMillis();
        SessionResumeTask task = new SessionResumeTask(tracker, ms);
        tracker.runOnLogThread(task);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (tracker == null) {
            return;
        }
        // The pause time is captured the same way, so resume and pause times are measured on the
        // same clock.
        final long ms = System.currentTimeMillis();
        SessionPauseTask task = new SessionPauseTask(tracker, ms);
        tracker.runOnLogThread(task);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
