/*
 * Consumer that takes the ReviewPdfCallable result and starts SignalRService. true starts the
 * service at once. false first obtains the selected appointment, waiting for or fetching a fresh
 * token as needed, and lets ServiceStarter start the service once that appointment arrives. The
 * subscription is kept in the manager's disposables, so disconnect can cancel a pending start.
 */
package app.signalr;

import android.content.Intent;

import com.syrolio.services.SignalRService;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class StartServiceAction implements Consumer {
  public final NotificationHubManager notificationHubManager;

  public StartServiceAction(NotificationHubManager notificationHubManager) {
    this.notificationHubManager = notificationHubManager;
  }

  @Override
  public final void accept(Object obj) {
    NotificationHubManager notificationHubManager = this.notificationHubManager;
    // A null value fails on unboxing with a NullPointerException.
    boolean booleanValue = (Boolean) obj;
    Intent intent = new Intent(notificationHubManager.context, SignalRService.class);
    if (booleanValue) {
      notificationHubManager.context.startService(intent);
      return;
    }
    CompositeDisposable compositeDisposable = notificationHubManager.disposables;
    // A Maybe subscribed with only success and error handlers does nothing when it completes
    // empty, so no selected appointment means the service is not started.
    io.reactivex.Maybe appointmentSource;
    // The branches are tried in order: valid token, then a refresh in progress, then fetching the
    // token. Only one appointment source is built.
    if (notificationHubManager.settings.isTokenValid()) {
      appointmentSource = notificationHubManager.sessionService.watchSelectedAppointment();
    } else if (notificationHubManager.settings.isRefreshing()) {
      // wait for the running token refresh, then load the appointment
      io.reactivex.Completable tokenRefresh = notificationHubManager.settings.getRefreshCompletable();
      io.reactivex.Maybe next = notificationHubManager.sessionService.watchSelectedAppointment();
      // A null Maybe fails here with the message "next is null" before the chain is built.
      Objects.requireNonNull(next, "next is null");
      appointmentSource = tokenRefresh.andThen(next);
    } else {
      // A failed fetch runs ErrorDropConsumer as a side effect, then reaches ErrorIgnoreConsumer
      // below and ends the chain without starting the service.
      Single single = notificationHubManager.settings.fetchRefreshedToken().doOnError(ErrorDropConsumer.instance);
      TokenHubMapper tokenHubMapper = new TokenHubMapper(notificationHubManager);
      // Example: the token is invalid and no refresh is running; once the fetch succeeds,
      // TokenHubMapper switches to watchSelectedAppointment, and ServiceStarter runs if that emits
      // an appointment.
      appointmentSource = single.flatMapMaybe(tokenHubMapper);
    }
    compositeDisposable.add(appointmentSource.subscribe(new ServiceStarter(notificationHubManager, intent), ErrorIgnoreConsumer.instance));
  }
}
