package app.booking2;

import app.webservice.api.GenderApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

/**
 * Each get() returns a new GenderRepository. All three providers are read at call time and passed
 * in constructor order: store, api, schedulers.
 */
public final class ContextProviderFactory implements z.a.a {
    public final z.a.a<ReactiveStore> contextProvider;
    public final z.a.a<GenderApi> serviceProvider;
    public final z.a.a<SchedulerProvider> schedulersProvider;

    public ContextProviderFactory(
            z.a.a<ReactiveStore> contextProvider,
            z.a.a<GenderApi> serviceProvider,
            z.a.a<SchedulerProvider> schedulersProvider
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
