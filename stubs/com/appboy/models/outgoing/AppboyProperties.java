// Stand-in for the Braze (Appboy) marketing SDK's event properties: a copy of the given JSON properties.
package com.appboy.models.outgoing;

import com.appboy.models.IPutIntoJson;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties implements IPutIntoJson<JSONObject> {
    public final JSONObject properties;

    public AppboyProperties() {
        this.properties = new JSONObject();
    }

    public AppboyProperties(JSONObject properties) {
        JSONObject copy;
        try {
            copy = properties == null ? new JSONObject() : new JSONObject(properties.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        this.properties = copy;
    }

    @Override
    public JSONObject forJsonPut() {
        return properties;
    }
}
