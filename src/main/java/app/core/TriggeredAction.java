/*
 * Action produced by TriggerParser from a response's "triggers" array. It can be written to JSON,
 * checked for expiry and for eligibility against a user context, and fired with an Android
 * context, session, user context and timestamp.
 */
package app.core;

import android.content.Context;

import com.appboy.models.IPutIntoJson;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface TriggeredAction extends IPutIntoJson<JSONObject> {
  String getId();

  boolean isExpired();

  TriggerState getState();

  void setMessage(MessageContent messageContent);

  MessageContent getMessageData();

  void setProperties(Map<String, String> other);

  List<TriggerMessage> getMessages();

  boolean isEligible(UserContext userStorage);

  void trigger(Context context, SessionState session, UserContext userContext, long currentTimeStamp);
}
