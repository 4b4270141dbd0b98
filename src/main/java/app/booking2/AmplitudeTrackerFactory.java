/*
 * Builds a new AmplitudeTracker on each get(), taking the client, the application and the session
 * holder from their providers at that moment. AmplitudeTracker's constructor initialises the
 * client and may register lifecycle callbacks, so every call repeats that setup on whatever client
 * the provider returns.
 */
package app.booking2;

import com.syrolio.DcaApplication;

import app.appointment.detail.SharedStateHolder;

import com.amplitude.api.AmplitudeClient;

public final class AmplitudeTrackerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AmplitudeClient> trackerProvider;
    public final javax.inject.Provider<DcaApplication> applicationProvider;
    public final javax.inject.Provider<SharedStateHolder> sessionProvider;

    public AmplitudeTrackerFactory(javax.inject.Provider<AmplitudeClient> trackerProvider,
                                   javax.inject.Provider<DcaApplication> applicationProvider,
                                   javax.inject.Provider<SharedStateHolder> sessionProvider) {
        this.trackerProvider = trackerProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new AmplitudeTracker(
                trackerProvider.get(),
                applicationProvider.get(),
                sessionProvider.get()
        );
    }
}
