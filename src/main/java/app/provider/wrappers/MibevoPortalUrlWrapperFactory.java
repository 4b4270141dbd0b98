package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.VideoApi;

public final class MibevoPortalUrlWrapperFactory implements z.a.a {
    public final z.a.a<ReactiveStore> cacheProvider;
    public final z.a.a<VideoApi> apiProvider;

    public MibevoPortalUrlWrapperFactory(z.a.a<ReactiveStore> provider2, z.a.a<VideoApi> provider22) {
        this.cacheProvider = provider2;
        this.apiProvider = provider22;
    }

    @Override
    public Object get() {
        // The order is store, then api. The two have distinct types, so swapping them would not
        // compile.
        return new MibevoPortalUrlWrapper((ReactiveStore) this.cacheProvider.get(), (VideoApi) this.apiProvider.get());
    }
}
