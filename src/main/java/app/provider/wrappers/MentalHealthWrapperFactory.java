package app.provider.wrappers;

import app.appointment.binding.SchedulerProvider;

import app.store.ReactiveStore;

import app.webservice.api.MentalHealthApi;

public final class MentalHealthWrapperFactory implements z.a.a {
    public final z.a.a<MentalHealthApi> apiProvider;
    public final z.a.a<ReactiveStore> cacheProvider;
    public final z.a.a<SchedulerProvider> storeProvider;

    public MentalHealthWrapperFactory(z.a.a<MentalHealthApi> provider2, z.a.a<ReactiveStore> provider22, z.a.a<SchedulerProvider> provider23) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
        this.storeProvider = provider23;
    }

    @Override
    public Object get() {
        // Each get() creates a new wrapper and pulls all three providers afresh. The order is api,
        // cache, scheduler.
        return new MentalHealthWrapper((MentalHealthApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get(), (SchedulerProvider) this.storeProvider.get());
    }
}
