/*
 * Holds what NetworkChangeReceiver needs: an application context for the connectivity service, the
 * auth repository for token checks and refresh, the notification hub to connect or disconnect, and
 * a CompositeDisposable shared with DisposeAction and ErrorConsumer.
 */
package app.waitingroom.receiver;

import android.content.Context;

import app.patientapi.AuthService;
import app.signalr.NotificationHubManager;

import io.reactivex.disposables.CompositeDisposable;

public class ReceiverDependencies {
    public final Context appContext;
    public final CompositeDisposable disposables;
    public final AuthService repository;
    public final NotificationHubManager notifier;

    public ReceiverDependencies(NotificationHubManager notificationHubManager, AuthService authService, CompositeDisposable compositeDisposable, Context context) {
        this.notifier = notificationHubManager;
        this.repository = authService;
        this.disposables = compositeDisposable;
        this.appContext = context;
    }
}
