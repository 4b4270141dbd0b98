/*
 * A Provider that builds a new MedicalHistoryViewModel on each get call from five injected
 * providers. The constructor takes its arguments by position: the history dependencies, the test
 * grouper, the CompositeDisposable, the SchedulerProvider and the EventBus, in that order. The
 * field names do not always match the types they supply; preferencesProvider, for example,
 * supplies the SchedulerProvider, so the types are the guide when rewiring.
 */
package app.medicalhistory;

import app.appointment.binding.SchedulerProvider;
import app.appointment.detail.DiagnosticTestGrouper;
import app.event.bus.EventBus;
import app.onboarding.PatientHistoryDependencies;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TorbeVanViewModelFactory implements Provider {
    public final Provider<PatientHistoryDependencies> repositoryProvider;
    public final Provider<DiagnosticTestGrouper> mapperProvider;
    public final Provider<CompositeDisposable> disposablesProvider;
    public final Provider<SchedulerProvider> preferencesProvider;
    public final Provider<EventBus> resourcesProvider;

    public TorbeVanViewModelFactory(Provider<PatientHistoryDependencies> repositoryProvider,
            Provider<DiagnosticTestGrouper> mapperProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<SchedulerProvider> preferencesProvider, Provider<EventBus> resourcesProvider) {

        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.disposablesProvider = disposablesProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider again, so instances are shared only as far as the
        // providers' scopes make them.
        PatientHistoryDependencies repository = (PatientHistoryDependencies) this.repositoryProvider.get();
        DiagnosticTestGrouper mapper = this.mapperProvider.get();
        CompositeDisposable disposables = (CompositeDisposable) this.disposablesProvider.get();
        SchedulerProvider preferences = (SchedulerProvider) this.preferencesProvider.get();
        EventBus resources = (EventBus) this.resourcesProvider.get();

        // Swapping two arguments of the same type would compile but wire the wrong dependency, so
        // keep this order in line with the constructor.
        return new MedicalHistoryViewModel(repository, mapper, disposables, preferences, resources);
    }
}
