// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.k1, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import android.content.Context;

/** Geofence state; the stand-in registers no geofences. */
public class k1 {
    public static final String n = "Braze k1";
    public final Context a;
    public final Settings b = new Settings();
    public boolean h;
    public final l1 j = new l1();
    public boolean l;
    public int m;

    public k1(Context a) {
        this.a = a;
    }

    /** Whether geofences may be used in this context; the stand-in has no location service. */
    public boolean a(Context context) {
        return false;
    }

    public void b(boolean requestNow) {
        h = requestNow;
    }

    public void c(boolean fromServer) {
    }

    public static class Settings {
        public boolean automaticGeofenceRequests;

        public boolean getIsAutomaticGeofenceRequestsEnabled() {
            return automaticGeofenceRequests;
        }
    }
}
