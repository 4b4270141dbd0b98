package app.session;

import com.amplitude.api.AmplitudeClient;

/**
 * Tells the analytics client, on its log thread, that the app went to the background at timestamp.
 */
public class SessionPauseTask implements Runnable {
    public final AmplitudeClient tracker;
    public final long timestamp;

    public SessionPauseTask(AmplitudeClient tracker, long timestamp) {
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        tracker.onExitForeground(timestamp);
    }
}
