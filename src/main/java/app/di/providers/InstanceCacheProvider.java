package app.di.providers;

import app.lib.session.SessionKeys;
import app.session.SessionRegistry;
import com.amplitude.api.AmplitudeClient;

import java.util.Map;

/**
 * Returns the AmplitudeClient registered under the key from SessionKeys.resolve(null), creating
 * and registering one the first time that key is seen. Lookup and insertion share the
 * SessionRegistry class lock, so two callers racing on a missing key get one client, as long as
 * every other writer to the map takes that lock.
 */
public final class InstanceCacheProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final InstanceCacheProvider INSTANCE = new InstanceCacheProvider();
    }

    // Returns the cached tracker for the resolved key, creating it on first use.
    @Override // javax.inject.Provider
    public Object get() {
        Map<String, AmplitudeClient> sessions = SessionRegistry.sessions;
        AmplitudeClient tracker;
        synchronized (SessionRegistry.class) {
            String sessionKey = SessionKeys.resolve(null);
            Map<String, AmplitudeClient> map = SessionRegistry.sessions;
            tracker = map.get(sessionKey);
            if (tracker == null) {
                tracker = new AmplitudeClient(sessionKey);
                map.put(sessionKey, tracker);
            }
        }
        return tracker;
    }
}
