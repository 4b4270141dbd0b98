/*
 * Injection provider that, despite its name, builds a TimezoneRepositoryImpl on every get from a
 * ReactiveStore, a ReferenceDataApi, a SchedulerProvider and a NoNetworkListener.
 */
package app.booking2;

import app.webservice.api.ReferenceDataApi;
import app.ui.tags.NoNetworkListener;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    public final Provider<ReactiveStore> busProvider;
    public final Provider<ReferenceDataApi> referralRepositoryProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<NoNetworkListener> repositoryProvider;

    public PresenterFactory(Provider<ReactiveStore> busProvider, Provider<ReferenceDataApi> referralRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<NoNetworkListener> repositoryProvider) {
        this.busProvider = busProvider;
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The field names do not match their contents: busProvider gives the store,
        // referralRepositoryProvider the reference-data API and repositoryProvider the listener.
        // The arguments go in store, API, scheduler, listener order.
        ReactiveStore bus = this.busProvider.get();
        ReferenceDataApi repository = this.referralRepositoryProvider.get();
        SchedulerProvider scheduler = this.schedulerProvider.get();
        NoNetworkListener networkTask = this.repositoryProvider.get();
        return new TimezoneRepositoryImpl(bus, repository, scheduler, networkTask);
    }
}
