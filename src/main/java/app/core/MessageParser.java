package app.core;

import com.appboy.models.IInAppMessage;
import com.appboy.support.AppboyLogger;

import org.json.JSONObject;

/**
 * Reads in-app messages from a server response. This build shows no in-app messages, so each one
 * is logged and skipped (null).
 */
public final class MessageParser {
  public static final String TAG = AppboyLogger.getAppboyLogTag(MessageParser.class);

  private MessageParser() {
  }

  public static IInAppMessage parseMessage(JSONObject json, ResponseContext ctx) {
    AppboyLogger.w(TAG, "In-app messages are not shown by this build, not parsing: " + json.optString("type"));
    return null;
  }
}
