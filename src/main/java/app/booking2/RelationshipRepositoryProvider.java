package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.RelationshipApi;

public final class RelationshipRepositoryProvider implements z.a.a {
    public final z.a.a<ReactiveStore> cacheProvider;
    public final z.a.a<RelationshipApi> apiProvider;
    public final z.a.a<SchedulerProvider> schedulerProvider;

    public RelationshipRepositoryProvider(z.a.a<ReactiveStore> cacheProvider, z.a.a<RelationshipApi>  apiProvider, z.a.a<SchedulerProvider>  schedulerProvider) {
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }


    /**
     * Creates a new repository on every call, using whatever store, API and scheduler the
     * providers return at that moment.
     */
    @Override
    public Object get() {
        ReactiveStore store = cacheProvider.get();
        RelationshipApi api = apiProvider.get();
        SchedulerProvider scheduler = schedulerProvider.get();
        return new RelationshipRepository(store, api, scheduler);
    }
}
