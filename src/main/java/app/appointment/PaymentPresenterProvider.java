package app.appointment;

import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.AvailabilityChecker;
import app.event.bus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new PostAppointmentViewModel on every get(); nothing is cached.
 */
public final class PaymentPresenterProvider implements z.a.a {
    public final z.a.a<AvailabilityChecker> apiProvider;
    public final z.a.a<CompositeDisposable> disposablesProvider;
    public final z.a.a<AmplitudeTracker> sessionProvider;
    public final z.a.a<EventFactory> settingsProvider;
    public final z.a.a<EventBus> storeProvider;

    public PaymentPresenterProvider(z.a.a<AvailabilityChecker> apiProvider, z.a.a<EventBus> storeProvider, z.a.a<CompositeDisposable> disposablesProvider, z.a.a<AmplitudeTracker> sessionProvider, z.a.a<EventFactory> settingsProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.disposablesProvider = disposablesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Argument order is api, store, disposables, session, settings, which differs from the
        // field order. Keep it aligned with the constructor.
        return new PostAppointmentViewModel(this.apiProvider.get(), this.storeProvider.get(), this.disposablesProvider.get(), this.sessionProvider.get(), this.settingsProvider.get());
    }
}
