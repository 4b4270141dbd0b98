/*
 * Holds an analytics event as a name plus a JSONObject of properties and exposes it through the
 * AnalyticsEvent interface. withProperty and putProperty write into the same JSONObject that
 * toJson returns, so anyone holding the result of toJson sees properties added later. Equality and
 * hashing compare both fields by value, and the three-argument constructor lets a caller default
 * either field through a bit mask.
 */
package app.braze.event;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEvent;
import app.common.util.helpers.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrazeEvent implements AnalyticsEvent {

    public final String eventName;

    /**
     * Stored as passed in, and withProperty changes it in place, so this event's equality and hash
     * change as properties are added.
     */
    public final JSONObject properties;

    @Override
    public JSONObject toJson() {
        return properties;
    }

    @Override
    public AnalyticsEvent putProperty(String name, String value) {
        withProperty(name, value);
        return this;
    }

    public BrazeEvent withProperty(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        try {
            // A null value makes JSONObject.put remove the key instead of storing null.
            properties.put(name, value);
        } catch (JSONException unused) {
            // a property that cannot be stored is dropped
        }
        return this;
    }

    public BrazeEvent(String eventName, JSONObject properties) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public String getName() {
        return this.eventName;
    }

    public BrazeEvent() {
        // Mask 3 sets both bits, so the null arguments are replaced: the name becomes the empty
        // string and the properties a new empty JSONObject.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrazeEvent) {
                BrazeEvent that = (BrazeEvent) other;
                if (Intrinsics.areEqual(this.eventName, that.eventName) && Intrinsics.areEqual(this.properties, that.properties)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.eventName;
        int result = (str != null ? str.hashCode() : 0) * 31;
        JSONObject jSONObject = this.properties;
        int i = 0;
        if (jSONObject != null) {
            i = jSONObject.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = ActivityLauncher.newBuilder("BrazeEvent(eventName=");
        sb.append(this.eventName);
        sb.append(", properties=");
        sb.append(this.properties);
        sb.append(")");
        return sb.toString();
    }

    // Default-arguments constructor: bit 1 of the mask defaults the name, bit 2 the properties
    public BrazeEvent(String name, JSONObject json, int mask) {
        // Example: mask 1 keeps the given json but sets the name to the empty string; mask 2 keeps
        // the name and makes a new JSONObject; mask 0 takes both as given. The null checks run
        // after defaulting, so a null argument fails only when its bit is clear.
        if ((mask & 1) != 0) {
            NavigationKt.emptyString(StringCompanionObject.INSTANCE);
            name = "";
        }
        if ((mask & 2) != 0) {
            json = new JSONObject();
        }
        Intrinsics.checkParameterIsNotNull(name, "eventName");
        Intrinsics.checkParameterIsNotNull(json, "properties");
        this.eventName = name;
        this.properties = json;
    }
}
