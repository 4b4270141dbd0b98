/*
 * Injection provider whose get call builds a new PostAppointmentViewModel from five wrapped
 * providers, reading each one once per call.
 */
package app.appointment;

import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.AvailabilityChecker;
import app.event.bus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentPresenterProvider implements javax.inject.Provider {
    public final javax.inject.Provider<AvailabilityChecker> apiProvider;
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;
    public final javax.inject.Provider<AmplitudeTracker> sessionProvider;
    public final javax.inject.Provider<EventFactory> settingsProvider;
    public final javax.inject.Provider<EventBus> storeProvider;

    public PaymentPresenterProvider(javax.inject.Provider<AvailabilityChecker> apiProvider, javax.inject.Provider<EventBus> storeProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<AmplitudeTracker> sessionProvider, javax.inject.Provider<EventFactory> settingsProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.disposablesProvider = disposablesProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Arguments go in the order availability checker, event bus, composite disposable,
        // tracker, event factory; this must match the PostAppointmentViewModel constructor,
        // because reordering same-typed positions would compile only if the types line up.
        return new PostAppointmentViewModel(this.apiProvider.get(), this.storeProvider.get(), this.disposablesProvider.get(), this.sessionProvider.get(), this.settingsProvider.get());
    }
}
