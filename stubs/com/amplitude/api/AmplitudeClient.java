// Stand-in for the Amplitude analytics SDK's client (not served): called members only. Events and
// user properties are kept in the in-memory DatabaseHelper; nothing is uploaded.
package com.amplitude.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AmplitudeClient {
    public static final String DEFAULT_INSTANCE = "$default_instance";

    public Context context;
    public String apiKey;
    public DatabaseHelper dbHelper;
    public String instanceName;
    public String userId;
    public String platform;
    public boolean initialized;
    public boolean usingForegroundTracking;
    public TrackingOptions trackingOptions = new TrackingOptions();
    public JSONObject apiPropertiesTrackingOptions = new JSONObject();
    public final ExecutorService logThread = Executors.newSingleThreadExecutor();
    /** Whether the app is in the foreground; a session starts when it comes back after none. */
    public final AtomicBoolean sessionActive = new AtomicBoolean(false);
    public long sessionId = -1;
    public long lastEventTime = -1;

    public AmplitudeClient() {
        this(null);
    }

    public AmplitudeClient(String instanceName) {
        this.instanceName = Utils.isEmptyString(instanceName) ? DEFAULT_INSTANCE : instanceName.toLowerCase();
    }

    public void setSessionActive(boolean active) {
        sessionActive.set(active);
    }

    /** The app came to the foreground at timestamp: a new session starts unless one is running. */
    public synchronized void onEnterForeground(long timestamp) {
        if (!sessionActive.get() || sessionId < 0) {
            sessionId = timestamp;
        }
        setSessionActive(true);
        lastEventTime = timestamp;
    }

    /** The app went to the background at timestamp. */
    public synchronized void onExitForeground(long timestamp) {
        setSessionActive(false);
        lastEventTime = timestamp;
    }

    public void runOnLogThread(Runnable r) {
        logThread.execute(r);
    }

    /** Whether the client was given a context and an API key; the method name is only for the log. */
    public synchronized boolean contextAndApiKeySet(String methodName) {
        if (context == null || Utils.isEmptyString(apiKey)) {
            android.util.Log.e("AmplitudeClient", "context and apiKey must be set before calling " + methodName);
            return false;
        }
        return true;
    }

    public void setUserProperties(final JSONObject userProperties) {
        if (userProperties == null || userProperties.length() == 0 || !contextAndApiKeySet("setUserProperties")) {
            return;
        }
        logEventAsync("$identify", null, null, userProperties, null, null, System.currentTimeMillis(), false);
    }

    public void logEventAsync(final String eventType, final JSONObject eventProperties, final JSONObject apiProperties,
                              final JSONObject userProperties, final JSONObject groups,
                              final JSONObject groupProperties, final long timestamp, final boolean outOfSession) {
        final String user = userId;
        runOnLogThread(() -> {
            JSONObject event = new JSONObject();
            try {
                event.put("event_type", eventType);
                event.put("timestamp", timestamp);
                event.put("user_id", user == null ? JSONObject.NULL : user);
                event.put("platform", platform == null ? JSONObject.NULL : platform);
                event.put("event_properties", eventProperties == null ? new JSONObject() : eventProperties);
                event.put("api_properties", apiProperties == null ? apiPropertiesTrackingOptions : apiProperties);
                event.put("user_properties", userProperties == null ? new JSONObject() : userProperties);
                event.put("groups", groups == null ? new JSONObject() : groups);
                event.put("group_properties", groupProperties == null ? new JSONObject() : groupProperties);
                event.put("out_of_session", outOfSession);
            } catch (JSONException e) {
                return;
            }
            DatabaseHelper helper = dbHelper;
            if (helper != null) {
                helper.addEvent(event);
            }
        });
    }
}
