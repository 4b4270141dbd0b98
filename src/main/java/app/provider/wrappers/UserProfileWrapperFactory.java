package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.ProfileApi;

public final class UserProfileWrapperFactory implements z.a.a {
    public final z.a.a<ProfileApi> apiProvider;
    public final z.a.a<ReactiveStore> cacheProvider;

    public UserProfileWrapperFactory(z.a.a<ProfileApi> provider2, z.a.a<ReactiveStore> provider22) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
    }

    @Override
    public Object get() {
        // A new wrapper is made per get(). Profiles are shared across wrappers only when
        // cacheProvider returns the same ReactiveStore.
        return new UserProfileWrapper((ProfileApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get());
    }
}
