// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.q2, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import org.json.JSONObject;

/** An event of a given type with its JSON data, tied to a session. */
public class q2 {
    public static final String g = "Braze q2";
    public final v type;
    public final JSONObject data;
    public String sessionId;

    public q2(v type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    public void a(String sessionId) {
        this.sessionId = sessionId;
    }
}
