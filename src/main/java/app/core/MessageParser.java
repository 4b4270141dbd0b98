package app.core;

import com.appboy.models.IInAppMessage;
import com.appboy.support.AppboyLogger;

import org.json.JSONObject;

/**
 * Reads in-app messages from a server response. No in-app message is shown, so each one is logged
 * and skipped (null).
 */
public final class MessageParser {
  public static final String TAG = AppboyLogger.getAppboyLogTag(MessageParser.class);

  private MessageParser() {
  }

  public static IInAppMessage parseMessage(JSONObject json, ResponseContext ctx) {
    AppboyLogger.w(TAG, "In-app messages are not shown, not parsing: " + json.optString("type"));
    return null;
  }
}
