/*
 * Callback that runs with the NotificationHub proxy once connected. It starts two subscriptions
 * held in hubState's disposables: one feeds appointment status updates to SignalRContentConsumer,
 * and the other feeds the selected appointment to AppointmentInProgressConsumer. It then runs
 * ReviewPdfCallable on a new thread and passes the resulting Boolean to StartServiceAction on the
 * main thread, keeping that subscription in the manager's own disposables.
 * NotificationHubManager.disconnect clears both containers, which ends all three subscriptions.
 */
package app.signalr;

import app.appointment.detail.ContextAndSchedulers;
import app.appointment.detail.ReviewPdfCallable;
import app.functional.ValueConsumer;
import app.signalr.appointment.AppointmentInProgressConsumer;
import app.signalr.appointment.AppointmentStatusNotifier;
import app.signalr.appointment.ErrorIgnoringConsumer;
import app.signalr.appointment.SignalRContentConsumer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import microsoft.aspnet.signalr.client.hubs.HubProxy;

public final class NotificationHubConnector implements ValueConsumer {
  public final NotificationHubManager notificationHubManager;

  public NotificationHubConnector(NotificationHubManager notificationHubManager) {
    this.notificationHubManager = notificationHubManager;
  }

  @Override
  public final void accept(Object obj) {
    NotificationHubManager notificationHubManager = this.notificationHubManager;
    HubProxy hubProxy = (HubProxy) obj;
    AppointmentStatusNotifier appointmentStatusNotifier = notificationHubManager.hubState;
    CompositeDisposable compositeDisposable = appointmentStatusNotifier.disposables;
    // observeOn moves status handling from the emitting thread onto the computation scheduler.
    Observable observable = appointmentStatusNotifier.hubListener.getSignalRAppointmentStatusObservable().observeOn(appointmentStatusNotifier.scheduler.getComputationScheduler());
    SignalRContentConsumer signalRContentConsumer = new SignalRContentConsumer(appointmentStatusNotifier);
    // Errors on the status stream go to RxJava's missing-error handler, which reports them through
    // RxJavaPlugins. The service start check below reuses the same handler.
    Consumer<Throwable> consumer = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
    compositeDisposable.add(observable.subscribe(signalRContentConsumer, consumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    // This chain uses subscribeOn instead, so the subscription to watchSelectedAppointment itself
    // runs on the computation scheduler; ErrorIgnoringConsumer receives its errors.
    appointmentStatusNotifier.disposables.add(appointmentStatusNotifier.joinManager.watchSelectedAppointment().subscribeOn(appointmentStatusNotifier.scheduler.getComputationScheduler()).subscribe(new AppointmentInProgressConsumer(appointmentStatusNotifier), ErrorIgnoringConsumer.instance));
    CompositeDisposable compositeDisposable2 = notificationHubManager.disposables;
    ContextAndSchedulers contextAndSchedulers = notificationHubManager.scheduler;
    ReviewPdfCallable reviewPdfCallable = new ReviewPdfCallable(contextAndSchedulers);
    // Same steps as NotificationHubManager.startJob, except that errors go to the missing-error
    // handler rather than to ErrorIgnoreConsumer.
    compositeDisposable2.add(Single.fromCallable(reviewPdfCallable).subscribeOn(contextAndSchedulers.schedulerProvider.getNewThreadScheduler()).observeOn(contextAndSchedulers.schedulerProvider.getMainScheduler()).subscribe(new StartServiceAction(notificationHubManager), consumer));
  }
}
