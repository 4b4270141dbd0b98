package app.session;

import com.amplitude.api.AmplitudeClient;

/**
 * Tells the analytics client, on its log thread, that the app came to the foreground at timestamp.
 */
public class SessionResumeTask implements Runnable {
    public final AmplitudeClient tracker;
    public final long timestamp;

    public SessionResumeTask(AmplitudeClient tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        tracker.onEnterForeground(timestamp);
    }
}
