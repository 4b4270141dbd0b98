/*
 * Represents one named event whose properties sit in an org.json object; setters add string
 * properties, toJson exposes that same object, and equality and hashing reparse it with Gson.
 */
package app.analytics;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventImpl implements AnalyticsEvent {
    public String eventName;
    /**
     * Returned directly by toJson, so changes made through either path are seen by the other.
     */
    public JSONObject properties;

    public AnalyticsEventImpl(String str) {
        this.eventName = str;
        this.properties = new JSONObject();
    }

    @Override // app.analytics.AnalyticsEvent
    public JSONObject toJson() {
        return this.properties;
    }

    @Override // app.analytics.AnalyticsEvent
    public AnalyticsEvent putProperty(String str, String str2) {
        // A JSONException leaves the property unset, and the event is returned either way so
        // chains continue; a null value removes the key, as org.json does for put.
        try {
            this.properties.put(str, str2);
        } catch (JSONException unused) {
            String.format("Unable to add Amplitude property '%s' with value '%s' to event '%s'", str, str2, this.eventName);
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AnalyticsEventImpl.class != obj.getClass()) {
            return false;
        }
        AnalyticsEventImpl analyticsEventImpl = (AnalyticsEventImpl) obj;
        JsonParser jsonParser = new JsonParser();
        // Properties are compared as parsed JSON trees.
        JsonElement element = jsonParser.parse(this.properties.toString());
        JsonElement otherElement = jsonParser.parse(analyticsEventImpl.properties.toString());
        // Key order doesn't matter here: {"a":"1","b":"2"} equals {"b":"2","a":"1"}, though their
        // toString texts may differ.
        boolean equals = element.equals(otherElement);
        if (!Objects.equals(this.eventName, analyticsEventImpl.eventName) || !equals) {
            return false;
        }
        return true;
    }

    @Override // app.analytics.AnalyticsEvent
    public String getName() {
        return this.eventName;
    }

    /**
     * Hashes the same parsed tree that equals compares, so events differing only in key order get
     * the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.eventName, new JsonParser().parse(this.properties.toString()));
    }
}
