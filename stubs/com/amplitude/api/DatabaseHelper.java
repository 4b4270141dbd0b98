// Stand-in for the Amplitude analytics SDK (not served): one in-memory event store per instance name.
package com.amplitude.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper {
    private static final Map<String, DatabaseHelper> INSTANCES = new HashMap<>();

    public final String instanceName;
    /**
     * Events and values live only in memory here and are lost with the process, while the
     * Amplitude SDK stores them in SQLite.
     */
    public final List<JSONObject> events = new ArrayList<>();
    public final Map<String, String> values = new HashMap<>();

    public DatabaseHelper(String instanceName) {
        this.instanceName = instanceName;
    }

    public static synchronized DatabaseHelper getDatabaseHelper(Context context, String instanceName) {
        String key = Utils.isEmptyString(instanceName) ? AmplitudeClient.DEFAULT_INSTANCE : instanceName;
        DatabaseHelper helper = INSTANCES.get(key);
        if (helper == null) {
            helper = new DatabaseHelper(key);
            INSTANCES.put(key, helper);
        }
        return helper;
    }

    public synchronized void addEvent(JSONObject event) {
        events.add(event);
    }

    public synchronized void insertOrReplaceKeyValue(String key, String value) {
        values.put(key, value);
    }
}
