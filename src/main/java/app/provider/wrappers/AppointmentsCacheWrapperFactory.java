/*
 * Creates a fresh AppointmentsCacheWrapper on every get, taking the AppointmentApi and
 * ReactiveStore from their providers at that time. Wrappers share cached lists only when
 * cacheProvider returns the same store.
 */
package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.AppointmentApi;

public final class AppointmentsCacheWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<AppointmentApi> apiProvider;
    public final javax.inject.Provider<ReactiveStore> cacheProvider;

    public AppointmentsCacheWrapperFactory(javax.inject.Provider<AppointmentApi> provider2, javax.inject.Provider<ReactiveStore> provider22) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
    }

    @Override
    public Object get() {
        return new AppointmentsCacheWrapper((AppointmentApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get());
    }
}
