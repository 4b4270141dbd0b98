package app.signalr;

import android.content.Intent;

import com.syrolio.services.SignalRService;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import io.reactivex.functions.Consumer;

/**
 * Starts SignalRService, either directly or after the current appointment is fetched, depending on
 * the boolean and the token state.
 */
public final class StartServiceAction implements Consumer {
  public final NotificationHubManager notificationHubManager;

  public StartServiceAction(NotificationHubManager notificationHubManager) {
    this.notificationHubManager = notificationHubManager;
  }

  @Override
  public final void accept(Object obj) {
    NotificationHubManager notificationHubManager = this.notificationHubManager;
    boolean booleanValue = (Boolean) obj;
    Intent intent = new Intent(notificationHubManager.context, SignalRService.class);
    // When true, the service starts right away and no appointment or token work happens.
    if (booleanValue) {
      notificationHubManager.context.startService(intent);
      return;
    }
    CompositeDisposable compositeDisposable = notificationHubManager.disposables;
    y.b.j appointmentSource;
    // The branches are tried in order: valid token, then refreshable token, then fetching the
    // token. Only one appointment source is built.
    if (notificationHubManager.settings.isTokenValid()) {
      appointmentSource = notificationHubManager.sessionService.getCurrentAppointment();
    } else if (notificationHubManager.settings.canRefreshToken()) {
      // refresh the token first, then load the appointment
      y.b.b tokenRefresh = notificationHubManager.settings.refreshToken();
      y.b.j next = notificationHubManager.sessionService.getCurrentAppointment();
      // Throws NullPointerException with "next is null" if the session service returns no source.
      Objects.requireNonNull(next, "next is null");
      appointmentSource = new y.b.z.e.c.e<>(next, tokenRefresh);
    } else {
      // Fallback path: the token result is fetched, with ErrorDropConsumer attached, and
      // TokenHubMapper then swaps it for the current appointment source.
      Single single = notificationHubManager.settings.getToken().e(ErrorDropConsumer.instance);
      TokenHubMapper tokenHubMapper = new TokenHubMapper(notificationHubManager);
      appointmentSource = new y.b.z.e.f.m<>(single, tokenHubMapper);
    }
    // The service starts only when the chosen source emits an appointment. If nothing is emitted,
    // no service is started. ErrorIgnoreConsumer does nothing with what it receives.
    compositeDisposable.b(appointmentSource.g(new ServiceStarter(notificationHubManager, intent), ErrorIgnoreConsumer.instance));
  }
}
