// Stand-in for the Amplitude analytics SDK (not served): which device fields are left out of events.
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class TrackingOptions {
    /** The fields that the app always leaves out. */
    public static final String[] PREDEFINED_DISABLED_FIELDS = {"adid", "city", "ip_address", "lat_lng"};

    public final Set<String> disabledFields = new HashSet<>();

    /** The disabled fields as {"field": false, ...}, sent with each event. */
    public JSONObject getApiPropertiesTrackingOptions() {
        JSONObject options = new JSONObject();
        for (String field : disabledFields) {
            try {
                options.put(field, false);
            } catch (JSONException e) {
                // A non-null key cannot fail.
            }
        }
        return options;
    }
}
