/*
 * Named analytics event that carries string properties and can be turned into a JSON object.
 */
package app.analytics;

import org.json.JSONObject;

public interface AnalyticsEvent {

    String getName();

    AnalyticsEvent putProperty(String key, String value);

    JSONObject toJson();
}
