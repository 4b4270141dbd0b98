/*
 * Injection provider that assembles a RelationshipRepository from a store, an API and a scheduler,
 * each drawn from its own provider on every get() call.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.RelationshipApi;

public final class RelationshipRepositoryProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ReactiveStore> cacheProvider;
    public final javax.inject.Provider<RelationshipApi> apiProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public RelationshipRepositoryProvider(javax.inject.Provider<ReactiveStore> cacheProvider, javax.inject.Provider<RelationshipApi>  apiProvider, javax.inject.Provider<SchedulerProvider>  schedulerProvider) {
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }


    @Override
    public Object get() {
        ReactiveStore store = cacheProvider.get();
        RelationshipApi api = apiProvider.get();
        SchedulerProvider scheduler = schedulerProvider.get();
        // Returns a new repository on each call; two callers share cached data only if the store
        // provider hands out the same ReactiveStore.
        return new RelationshipRepository(store, api, scheduler);
    }
}
