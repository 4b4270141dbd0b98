package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.AppointmentApi;

public final class AppointmentsCacheWrapperFactory implements z.a.a {
    public final z.a.a<AppointmentApi> apiProvider;
    public final z.a.a<ReactiveStore> cacheProvider;

    public AppointmentsCacheWrapperFactory(z.a.a<AppointmentApi> provider2, z.a.a<ReactiveStore> provider22) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
    }

    @Override
    public Object get() {
        // Each get() builds a new wrapper. Two wrappers share cached lists only if cacheProvider
        // returns the same ReactiveStore.
        return new AppointmentsCacheWrapper((AppointmentApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get());
    }
}
