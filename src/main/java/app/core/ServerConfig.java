package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "config" part of a server response; "time" must be present.
 */
public class ServerConfig {
  public final JSONObject json;
  public final long configTime;

  public ServerConfig(JSONObject json) throws JSONException {
    this.json = json;
    this.configTime = json.getLong("time");
  }
}
