/*
 * Supplies TorbeVanViewModel instances for dependency injection, holding one javax.inject.Provider
 * per constructor argument. Each get() reads all five providers in turn and passes their values
 * directly to the constructor, so a new view model is built on every call.
 */
package app.viewmodel;

import app.analytics.AnalyticsEventBuilder3;
import app.booking2.AmplitudeTracker;
import app.onboarding.MedicalHistoryHolder;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new TorbeVanViewModel per get(). Field names do not match the provided types, so
 * rewire by type and argument order, not by name.
 */
public final class ScanViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<MedicalHistoryHolder> scanRepositoryProvider;
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;
    public final javax.inject.Provider<SchedulerProvider> preferencesProvider;
    public final javax.inject.Provider<AmplitudeTracker> dataManagerProvider;
    public final javax.inject.Provider<AnalyticsEventBuilder3> analyticsProvider;

    public ScanViewModel_Factory(javax.inject.Provider<MedicalHistoryHolder> scanRepositoryProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider, javax.inject.Provider<SchedulerProvider> preferencesProvider, javax.inject.Provider<AmplitudeTracker> dataManagerProvider, javax.inject.Provider<AnalyticsEventBuilder3> analyticsProvider) {
        this.scanRepositoryProvider = scanRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The constructor takes MedicalHistoryHolder, CompositeDisposable, SchedulerProvider,
        // AmplitudeTracker, then AnalyticsEventBuilder3. Since all five types differ, putting a
        // provider in the wrong slot here does not type-check.
        return new TorbeVanViewModel(scanRepositoryProvider.get(),
                disposablesProvider.get(),
                preferencesProvider.get(),
                dataManagerProvider.get(),
                analyticsProvider.get());
    }
}
