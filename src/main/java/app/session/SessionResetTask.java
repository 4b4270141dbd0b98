/*
 * Runnable that marks the given AmplitudeClient's session inactive, both through its sessionActive
 * field and through setSessionActive(false).
 */
package app.session;

import com.amplitude.api.AmplitudeClient;

public class SessionResetTask implements Runnable {

    public final AmplitudeClient tracker;

    @Override
    public void run() {
        tracker.sessionActive.set(false);
        tracker.setSessionActive(false);
    }

    public SessionResetTask(AmplitudeClient tracker) {
        this.tracker = tracker;
    }
}
