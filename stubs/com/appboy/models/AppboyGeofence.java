// Stand-in for the Braze (Appboy) marketing SDK's geofence model: holds the parsed JSON; registers nothing.
package com.appboy.models;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyGeofence implements IPutIntoJson<JSONObject> {
    public final JSONObject json;
    public final String id;
    public final double latitude;
    public final double longitude;
    public final int radiusMeters;

    public AppboyGeofence(JSONObject json) throws JSONException {
        this.json = json;
        this.id = json.getString("id");
        this.latitude = json.getDouble("latitude");
        this.longitude = json.getDouble("longitude");
        this.radiusMeters = json.getInt("radius");
    }

    @Override
    public JSONObject forJsonPut() {
        return json;
    }
}
