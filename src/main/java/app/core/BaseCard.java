package app.core;

import org.json.JSONObject;

/**
 * A content card: its JSON and the context it was read in. The id is read from "id".
 */
public class BaseCard {
  public final CardContext context;
  public final JSONObject json;
  public final String id;

  public BaseCard(CardContext context, JSONObject json) {
    this.context = context;
    this.json = json;
    this.id = json.optString("id", null);
  }
}
