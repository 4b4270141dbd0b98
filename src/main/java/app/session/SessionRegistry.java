/*
 * Process-wide static map from string keys to AmplitudeClient instances.
 */
package app.session;

import com.amplitude.api.AmplitudeClient;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {

    public final static Map<String, AmplitudeClient> sessions = new HashMap<>();
}
