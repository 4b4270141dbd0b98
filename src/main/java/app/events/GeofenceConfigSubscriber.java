/*
 * Applies the z2 config carried by a k0 event to the dispatcher's k1 instance and its l1 timer,
 * then passes the config's l field to a on the dispatcher's b2. The k1 flag l is rewritten, and b
 * or c called, only when the newly computed value differs from the current one, so a repeated
 * config leaves that flag alone. Negative numbers in the config keep the existing settings.
 */
package app.events;

import bo.app.a0;
import bo.app.b2;
import bo.app.k0;
import bo.app.k1;
import bo.app.l1;
import bo.app.z2;

import com.appboy.events.IEventSubscriber;
import com.appboy.support.AppboyLogger;

import java.util.Objects;

public final class GeofenceConfigSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        k0 event = (k0) o;
        k1 geofenceManager = dispatcher.i;
        z2 config = event.a;
        Objects.requireNonNull(geofenceManager);
        if (config == null) {
            AppboyLogger.w(k1.n, "Could not configure geofence manager from server config. Server config was null.");
        } else {
            boolean enabled = config.i;
            String tag = k1.n;
            AppboyLogger.d(tag, "Geofences enabled server config value " + enabled + " received.");
            boolean shouldEnable;
            // The result is true only when the config flag is set and
            // geofenceManager.a(geofenceManager.a) also returns true; for example, a config value
            // of true with a false check gives false.
            if (enabled && geofenceManager.a(geofenceManager.a)) {
                shouldEnable = true;
            } else {
                shouldEnable = false;
            }
            if (shouldEnable != geofenceManager.l) {
                geofenceManager.l = shouldEnable;
                AppboyLogger.i(tag, "Geofences enabled status newly set to " + geofenceManager.l + " during server config update.");
                // On a change to true, c(false) runs first and b(true) follows only if
                // getIsAutomaticGeofenceRequestsEnabled on field b returns true; on a change to
                // false, b is called with the stored h value instead.
                if (geofenceManager.l) {
                    geofenceManager.c(false);
                    if (geofenceManager.b.getIsAutomaticGeofenceRequestsEnabled()) {
                        geofenceManager.b(true);
                    }
                } else {
                    geofenceManager.b(geofenceManager.h);
                }
            } else {
                AppboyLogger.d(tag, "Geofences enabled status " + geofenceManager.l + " unchanged during server config update.");
            }
            int maxRegistrations = config.g;
            // Zero is accepted, while any negative value, such as -1, keeps the previous m; the
            // two timer fields below follow the same rule.
            if (maxRegistrations >= 0) {
                geofenceManager.m = maxRegistrations;
                AppboyLogger.i(tag, "Max number to register newly set to " + geofenceManager.m + " via server config.");
            }
            l1 timer = geofenceManager.j;
            Objects.requireNonNull(timer);
            int minRequestInterval = config.e;
            if (minRequestInterval >= 0) {
                timer.g = minRequestInterval;
                AppboyLogger.i(l1.i, "Min time since last geofence request reset via server configuration: " + minRequestInterval + "s.");
            }
            int minReportInterval = config.f;
            if (minReportInterval >= 0) {
                timer.h = minReportInterval;
                AppboyLogger.i(l1.i, "Min time since last geofence report reset via server configuration: " + minReportInterval + "s.");
            }
        }
        // Runs after the geofence block whichever branch was taken, when a config is present.
        b2 handler = dispatcher.j;
        z2 config2 = event.a;
        Objects.requireNonNull(handler);
        if (config2 != null) {
            handler.a(config2.l);
        }
    }

    public GeofenceConfigSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
