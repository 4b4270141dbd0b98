/*
 * Turns one server response object into immutable fields: an error, the raw feed array, Content
 * Cards sync state, triggered actions, server config, a templated in-app message and geofences.
 * All parsing happens in the constructor. Each section is parsed on its own, so a failure in one
 * is logged and leaves only that field null while the rest still fill in. Every field except cards
 * is null when its key is missing from the JSON.
 */
package app.core;

import com.appboy.models.AppboyGeofence;
import com.appboy.models.IInAppMessage;
import com.appboy.support.AppboyLogger;
import com.appboy.support.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentCardsResponse {
  public final static String TAG = AppboyLogger.getAppboyLogTag(ContentCardsResponse.class);

  /** A server message describing any error that occured. */
  public final ErrorMessage error;

  /** A JSON array of cards from the server response. */
  public final JSONArray feed;

  public final ContentCardsSyncState cards;

  public final List<TriggeredAction> triggeredActions;

  public final ServerConfig serverConfig;

  public final IInAppMessage templatedMessage;

  public final List<AppboyGeofence> geofences;

  public ContentCardsResponse(
    JSONObject json,
    EventSource source,
    ResponseContext ctx
  ) {
    // The key's presence alone marks the response as failed; its value becomes the message.
    if (json.has("error")) {
      error = new ErrorResponse(json.optString("error"));
    } else {
      error = null;
    }

    feed = json.optJSONArray("feed");


    ContentCardsSyncState cardSyncState = null;
    // Sync state is built only for error-free responses whose source is a ContentCardsStorage, so
    // cards stays null otherwise even if the JSON carries card data. A constructor failure is
    // logged and also leaves it null.
    if (error == null && source instanceof ContentCardsStorage) {
      try {
        cardSyncState = new ContentCardsSyncState(json);
      } catch (Exception e) {
        AppboyLogger.w(TAG, "Encountered Exception processing Content Cards response: " + json.toString(), e);
      }
    }
    cards = cardSyncState;


    List<TriggeredAction> triggers = null;

    // Unlike geofences below, one failing trigger aborts the whole list: the catch blocks drop the
    // triggers already parsed and set the field to null. A trigger the parser returns as null is
    // only skipped, so three entries with one null result give a list of two.
    JSONArray tactions = json.optJSONArray("triggers");
    try {
      if (tactions != null) {
        triggers = new ArrayList<>();
        for (int i = 0; i < tactions.length(); i++) {
          JSONObject triggerJson = tactions.getJSONObject(i);
          TriggeredAction ta = TriggerParser.parseTrigger(triggerJson, ctx);
          if (ta != null) {
            triggers.add(ta);
          }
        }
      } else {
        AppboyLogger.d(TriggerParser.TAG, "Triggered actions Json array was null. Not de-serializing triggered actions.");
      }
    } catch (JSONException e) {
      AppboyLogger.w(TriggerParser.TAG, "Encountered JSONException processing triggered actions Json array: " + tactions, e);
      triggers = null;
    } catch (Exception e) {
      AppboyLogger.w(TriggerParser.TAG, "Failed to deserialize triggered actions Json array: " + tactions, e);
      triggers = null;
    }
    triggeredActions = triggers;
    if (triggeredActions != null) {
      AppboyLogger.v(TAG, "Found " + triggeredActions.size() + " triggered actions in server response.");
    }

    ServerConfig config = null;
    // A config that fails to parse is logged and left null without touching the other fields.
    JSONObject configJson = json.optJSONObject("config");
    if (configJson != null) {
      try {
        config = new ServerConfig(configJson);
        AppboyLogger.v(TAG, "Got server config: " + JsonUtils.getPrettyPrintedString(configJson));
      } catch (JSONException e) {
        AppboyLogger.w(TAG, "Encountered JSONException processing server config: " + configJson.toString(), e);
      } catch (Exception e) {
        AppboyLogger.w(TAG, "Encountered Exception processing server config: " + configJson.toString(), e);
      }
    }
    serverConfig = config;

    IInAppMessage inapp = null;
    JSONObject templatedMessage = json.optJSONObject("templated_message");
    try {
      if (templatedMessage == null) {
        AppboyLogger.d(TriggerParser.TAG, "Templated message Json was null. Not de-serializing templated message.");
      } else {
        // getString throws when "type" is missing, which the JSONException catch turns into a null
        // message. Only the "inapp" type is parsed, from its "data" object.
        String messageType = templatedMessage.getString("type");
        if (messageType.equals("inapp")) {
          inapp = MessageParser.parseMessage(templatedMessage.getJSONObject("data"), ctx);
        } else {
          AppboyLogger.w(TriggerParser.TAG, "Received templated message Json with unknown type: "
            + messageType + ". Not parsing.");
        }
      }
    } catch (JSONException e) {
      AppboyLogger.w(TriggerParser.TAG, "Encountered JSONException processing templated message: " + templatedMessage, e);
      inapp = null;
    } catch (Exception e) {
      AppboyLogger.w(TriggerParser.TAG, "Encountered general exception processing templated message: " + templatedMessage, e);
      inapp = null;
    }
    this.templatedMessage = inapp;


    List<AppboyGeofence> geofences = null;

    // Geofence failures are handled one element at a time: an entry that is not an object, or
    // whose constructor throws, is logged and skipped. An array of four with one bad entry
    // therefore yields three geofences.
    JSONArray geoPayloads = json.optJSONArray("geofences");
    if (geoPayloads != null) {
      geofences = new ArrayList<>();
      for (int i = 0; i < geoPayloads.length(); i++) {
        JSONObject geofenceJson = geoPayloads.optJSONObject(i);
        try {
          if (geofenceJson == null) {
            AppboyLogger.w(GeofenceParser.TAG, "Received null or blank geofence Json. Not parsing.");
          } else {
            geofences.add(new AppboyGeofence(geofenceJson));
          }
        } catch (JSONException e) {
          AppboyLogger.w(GeofenceParser.TAG, "Failed to deserialize geofence Json due to JSONException: " + geofenceJson, e);
        } catch (Exception e) {
          AppboyLogger.e(GeofenceParser.TAG, "Failed to deserialize geofence Json:" + geofenceJson, e);
        }
      }
    }

    // A missing "geofences" key leaves this null, while an empty array gives an empty list;
    // triggers behave the same way.
    this.geofences = geofences;
  }
}
