/*
 * Provider that creates a fresh GenderRepository on each get() call, passing a ReactiveStore, a
 * GenderApi and a SchedulerProvider fetched from the injected providers in that order.
 * Dependencies are resolved at get() time rather than in the constructor, and no result is kept.
 */
package app.booking2;

import app.webservice.api.GenderApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

public final class ContextProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ReactiveStore> contextProvider;
    public final javax.inject.Provider<GenderApi> serviceProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public ContextProviderFactory(
            javax.inject.Provider<ReactiveStore> contextProvider,
            javax.inject.Provider<GenderApi> serviceProvider,
            javax.inject.Provider<SchedulerProvider> schedulersProvider
    ) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return new GenderRepository(
                contextProvider.get(),
                serviceProvider.get(),
                schedulersProvider.get()
        );
    }
}
