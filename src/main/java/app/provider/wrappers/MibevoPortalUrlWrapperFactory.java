/*
 * Builds a new MibevoPortalUrlWrapper on every get, passing the store before the VideoApi to match
 * that constructor's order. The two parameters have distinct types, so swapping them fails to
 * compile.
 */
package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.VideoApi;

public final class MibevoPortalUrlWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ReactiveStore> cacheProvider;
    public final javax.inject.Provider<VideoApi> apiProvider;

    public MibevoPortalUrlWrapperFactory(javax.inject.Provider<ReactiveStore> provider2, javax.inject.Provider<VideoApi> provider22) {
        this.cacheProvider = provider2;
        this.apiProvider = provider22;
    }

    @Override
    public Object get() {
        return new MibevoPortalUrlWrapper((ReactiveStore) this.cacheProvider.get(), (VideoApi) this.apiProvider.get());
    }
}
