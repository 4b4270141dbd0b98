package app.core;

import com.appboy.support.AppboyLogger;

/**
 * Log tag of geofence parsing.
 */
public final class GeofenceParser {
  public static final String TAG = AppboyLogger.getAppboyLogTag(GeofenceParser.class);

  private GeofenceParser() {
  }
}
