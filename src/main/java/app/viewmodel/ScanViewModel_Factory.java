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
public final class ScanViewModel_Factory implements z.a.a {
    public final z.a.a<MedicalHistoryHolder> scanRepositoryProvider;
    public final z.a.a<CompositeDisposable> disposablesProvider;
    public final z.a.a<SchedulerProvider> preferencesProvider;
    public final z.a.a<AmplitudeTracker> dataManagerProvider;
    public final z.a.a<AnalyticsEventBuilder3> analyticsProvider;

    public ScanViewModel_Factory(z.a.a<MedicalHistoryHolder> scanRepositoryProvider, z.a.a<CompositeDisposable> disposablesProvider, z.a.a<SchedulerProvider> preferencesProvider, z.a.a<AmplitudeTracker> dataManagerProvider, z.a.a<AnalyticsEventBuilder3> analyticsProvider) {
        this.scanRepositoryProvider = scanRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new TorbeVanViewModel(scanRepositoryProvider.get(),
                disposablesProvider.get(),
                preferencesProvider.get(),
                dataManagerProvider.get(),
                analyticsProvider.get());
    }
}
