/*
 * Holds Content Cards sync timestamps, a full-sync flag and a card array, built either from a
 * response object or from one serialized card.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentCardsSyncState {
  public final long lastCardUpdatedAt;
  public final long lastFullSyncAt;
  public final boolean fullSync;
  public final JSONArray cards;

  public ContentCardsSyncState(JSONObject json) {
    // Missing timestamps default to -1 and a missing flag to false; cards is null when absent.
    lastCardUpdatedAt = json.optLong("last_card_updated_at", -1);
    lastFullSyncAt = json.optLong("last_full_sync_at", -1);
    fullSync = json.optBoolean("full_sync", false);
    cards = json.optJSONArray("cards");
  }

  /**
   * Wraps one card's JSON in a one-element array with the same defaults. Throws JSONException if
   * the string is not a JSON object.
   */
  public ContentCardsSyncState(String json) throws JSONException {
    fullSync = false;
    lastCardUpdatedAt = -1;
    lastFullSyncAt = -1;

    JSONObject cardObject = new JSONObject(json);
    cards = new JSONArray().put(cardObject);
  }
}
