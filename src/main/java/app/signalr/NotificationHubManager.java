/*
 * Manages the NotificationHub connection for a logged-in user. connect asks hubClient to open the
 * hub and passes NotificationHubConnector as the callback, which starts the status subscriptions
 * and the SignalRService start check. startJob runs only that start check. disconnect undoes all
 * of it: the hub connection, the service and both sets of subscriptions. StartServiceAction,
 * ServiceStarter, TokenHubMapper and NotificationHubConnector read these fields directly.
 */
package app.signalr;

import android.content.Context;
import android.content.Intent;

import com.syrolio.services.SignalRService;

import app.appointment.detail.ContextAndSchedulers;
import app.appointment.detail.ReviewPdfCallable;
import app.booking2.AppointmentDoctorSource;
import app.booking2.GpRepository;
import app.patientapi.AuthService;
import app.signalr.appointment.AppointmentStatusNotifier;
import app.signalr.appointment.SignalRAppointmentStatusSource;
import app.signalr.appointment.SignalRConnectionManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class NotificationHubManager {
    public final AppointmentDoctorSource sessionService;
    public final GpRepository authService;
    public final AuthService settings;
    public final SignalRAppointmentStatusSource connectionPolicy;
    public final SignalRConnectionManager hubClient;
    public final AppointmentStatusNotifier hubState;
    public final ContextAndSchedulers scheduler;
    public final Context context;
    public final CompositeDisposable disposables;

    public NotificationHubManager(GpRepository authService,
            AppointmentDoctorSource sessionService,
                                  AuthService settings,
                                  SignalRAppointmentStatusSource connectionPolicy,
                                  SignalRConnectionManager hubClient,
                                  AppointmentStatusNotifier hubState,
                                  ContextAndSchedulers scheduler,
                                  Context context,
                                  CompositeDisposable disposables) {
        this.authService = authService;
        this.sessionService = sessionService;
        this.connectionPolicy = connectionPolicy;
        this.settings = settings;
        this.hubClient = hubClient;
        this.hubState = hubState;
        this.scheduler = scheduler;
        this.context = context;
        this.disposables = disposables;
    }

    public void connect() {
        // Nothing happens while no user is logged in, so a call made before login has no effect
        // and a later call is needed.
        if (authService.isLoggedIn()) {
            hubClient.connect("NotificationHub", connectionPolicy, new NotificationHubConnector(this));
        }
    }

    /**
     * Runs the service start check that follows a hub connection, for a logged-in user whose app
     * has gone to the background, so SignalRService keeps the appointment status coming.
     */
    public void startJob() {
        if (authService.isLoggedIn()) {
            // ReviewPdfCallable runs on a new thread and its Boolean reaches StartServiceAction on
            // the main thread; an error ends the chain through ErrorIgnoreConsumer.
            disposables.add(Single.fromCallable(new ReviewPdfCallable(scheduler))
                    .subscribeOn(scheduler.schedulerProvider.getNewThreadScheduler())
                    .observeOn(scheduler.schedulerProvider.getMainScheduler())
                    .subscribe(new StartServiceAction(this), ErrorIgnoreConsumer.instance));
        }
    }

    public void disconnect() {
        // Steps run in this order: the hub is disconnected, then the service is stopped, then the
        // subscriptions on this manager and on hubState are disposed. clear keeps both containers
        // usable, so connect or startJob can run again afterwards.
        hubClient.disconnect("NotificationHub");
        Intent intent = new Intent(context, SignalRService.class);
        context.stopService(intent);
        disposables.clear();
        hubState.disposables.clear();
    }
}
