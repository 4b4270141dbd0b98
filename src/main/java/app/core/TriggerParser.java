package app.core;

import com.appboy.support.AppboyLogger;

import org.json.JSONObject;

/**
 * Reads triggered actions from a server response. No trigger type is known, so each one is logged
 * and skipped (null).
 */
public final class TriggerParser {
  public static final String TAG = AppboyLogger.getAppboyLogTag(TriggerParser.class);

  private TriggerParser() {
  }

  public static TriggeredAction parseTrigger(JSONObject json, ResponseContext ctx) {
    AppboyLogger.w(TAG, "Unknown triggered action type, not parsing: " + json.optString("type"));
    return null;
  }
}
