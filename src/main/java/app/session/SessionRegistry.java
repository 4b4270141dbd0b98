package app.session;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {

    /**
     * Shared static HashMap with no synchronization, so concurrent access needs outside locking.
     */
    public final static Map<String, SessionTracker> sessions = new HashMap<>();
}
