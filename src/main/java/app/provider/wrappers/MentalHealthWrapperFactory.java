/*
 * Creates a new MentalHealthWrapper on each get from three providers: apiProvider supplies the
 * MentalHealthApi, cacheProvider the ReactiveStore and storeProvider the SchedulerProvider.
 * storeProvider feeds the field MentalHealthWrapper calls store. Cached banners are shared across
 * instances only when cacheProvider returns a single store.
 */
package app.provider.wrappers;

import app.appointment.binding.SchedulerProvider;

import app.store.ReactiveStore;

import app.webservice.api.MentalHealthApi;

public final class MentalHealthWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<MentalHealthApi> apiProvider;
    public final javax.inject.Provider<ReactiveStore> cacheProvider;
    public final javax.inject.Provider<SchedulerProvider> storeProvider;

    public MentalHealthWrapperFactory(javax.inject.Provider<MentalHealthApi> provider2, javax.inject.Provider<ReactiveStore> provider22, javax.inject.Provider<SchedulerProvider> provider23) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
        this.storeProvider = provider23;
    }

    @Override
    public Object get() {
        return new MentalHealthWrapper((MentalHealthApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get(), (SchedulerProvider) this.storeProvider.get());
    }
}
