/*
 * Function that StartServiceAction applies after a token fetch: it ignores the token and switches
 * to the manager's selected-appointment Maybe, so the appointment is requested only after the
 * fetch has succeeded.
 */
package app.signalr;

import io.reactivex.functions.Function;

public final class TokenHubMapper implements Function {
  public final NotificationHubManager notificationHubManager;

  public TokenHubMapper(NotificationHubManager notificationHubManager) {
    this.notificationHubManager = notificationHubManager;
  }

  @Override
  public final Object apply(Object obj) {
    NotificationHubManager notificationHubManager = this.notificationHubManager;
    return notificationHubManager.sessionService.watchSelectedAppointment();
  }
}
