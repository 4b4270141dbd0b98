/*
 * Card model of type 0 whose construction is handed entirely to BaseCard.
 */
package app.core;

import org.json.JSONObject;

public class CardPayload extends BaseCard {
  public static final int TYPE = 0;


  public CardPayload(CardContext context, JSONObject json) {
    super(context, json);
  }
}
