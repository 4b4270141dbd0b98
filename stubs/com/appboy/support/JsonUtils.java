// Stand-in for the Braze (Appboy) marketing SDK's JSON helpers: called members only.
package com.appboy.support;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getPrettyPrintedString(JSONObject json) {
        if (json == null) {
            return "";
        }
        try {
            return json.toString(2);
        } catch (JSONException e) {
            return json.toString();
        }
    }
}
