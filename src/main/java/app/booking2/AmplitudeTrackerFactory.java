package app.booking2;

import com.syrolio.DcaApplication;

import app.appointment.detail.SharedStateHolder;

import app.session.e;

/**
 * Every get builds a new AmplitudeTracker. That reruns the client setup and the lifecycle callback
 * registration on whatever client trackerProvider returns.
 */
public final class AmplitudeTrackerFactory implements z.a.a {
    public final z.a.a<e> trackerProvider;
    public final z.a.a<DcaApplication> applicationProvider;
    public final z.a.a<SharedStateHolder> sessionProvider;

    public AmplitudeTrackerFactory(z.a.a<e> trackerProvider,
                                   z.a.a<DcaApplication> applicationProvider,
                                   z.a.a<SharedStateHolder> sessionProvider) {
        this.trackerProvider = trackerProvider;
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // The providers are resolved on each get, not when the factory is constructed.
        return new AmplitudeTracker(
                trackerProvider.get(),
                applicationProvider.get(),
                sessionProvider.get()
        );
    }
}
