/*
 * Reacts to SignalR connection errors by reconnecting through NotificationHubManager, with a
 * shared retry counter capping the attempts. ConnectionStartedAction resets that counter to zero
 * when a connection starts, and ReconnectResetTask resets it one minute after the cap is hit.
 */
package app.signalr.appointment;

import app.patientapi.AuthService;
import app.signalr.NotificationHubManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ErrorCallback;

public class ConnectionErrorCallback implements ErrorCallback {
    public ConnectionErrorCallback(dagger.Lazy<NotificationHubManager> reconnectHelperProvider,
                          dagger.Lazy<AuthService> sessionProvider,
                          AtomicInteger retryCount) {
        this.reconnectHelperProvider = reconnectHelperProvider;
        this.sessionProvider = sessionProvider;
        this.retryCount = retryCount;
    }

    @Override
    public void onError(Throwable error) {
            String logMessage = "Error" + error;

            // getAndIncrement compares the value before the increment: old values 0 through 9
            // reconnect, so ten errors retry, and the eleventh sees 10 and schedules a reset after
            // 60 seconds instead. shutdown still lets that delayed task run, after which the
            // executor's thread ends.
            if (retryCount.getAndIncrement() >= 10) {
                ScheduledExecutorService resetExecutor = Executors.newSingleThreadScheduledExecutor();
                resetExecutor.schedule(new ReconnectResetTask(this), 60000L, TimeUnit.MILLISECONDS);
                resetExecutor.shutdown();
            } else {
                AuthService tokenService=
                sessionProvider.get();

                // A failed refresh skips this reconnect, but the attempt has already been counted.
                if (!tokenService.isTokenValid()) {
                    try {
                        tokenService.refreshTokenBlocking();
                    } catch (Exception e) {
                        return; // do not start signalr connection if token refresh fails
                    }
                }

                NotificationHubManager reconnectHelper=
                reconnectHelperProvider.get();
                reconnectHelper.disconnect();
                reconnectHelper.connect();
            }
        }

        public final dagger.Lazy<AuthService> sessionProvider;

        public final dagger.Lazy<NotificationHubManager> reconnectHelperProvider;

        public final AtomicInteger retryCount;
}
