package app.di.providers;

import app.lib.session.SessionKeys;
import app.session.SessionRegistry;
import app.session.SessionTracker;

import java.util.Map;

public final class InstanceCacheProvider implements z.a.a {

    public static final class InstanceHolder {
        public static final InstanceCacheProvider INSTANCE = new InstanceCacheProvider();
    }

    // Returns the cached tracker for the resolved key, creating it on first use.
    @Override // z.a.a
    public Object get() {
        Map<String, SessionTracker> sessions = SessionRegistry.sessions;
        SessionTracker tracker;
        // The lookup and the insert share one lock on SessionRegistry.class, so callers racing on
        // the same key always get one shared tracker, never two.
        synchronized (SessionRegistry.class) {
            String sessionKey = SessionKeys.resolve(null);
            Map<String, SessionTracker> map = SessionRegistry.sessions;
            tracker = map.get(sessionKey);
            if (tracker == null) {
                tracker = new SessionTracker(sessionKey);
                map.put(sessionKey, tracker);
            }
        }
        return tracker;
    }
}
