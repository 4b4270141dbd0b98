package app.session;

public class SessionResetTask implements Runnable {

    public final SessionTracker tracker;

    @Override
    public void run() {
        // Clears the flag directly, then again through setSessionActive.
        tracker.sessionActive.set(false);
        tracker.setSessionActive(false);
    }

    public SessionResetTask(SessionTracker tracker) {
        this.tracker = tracker;
    }
}
