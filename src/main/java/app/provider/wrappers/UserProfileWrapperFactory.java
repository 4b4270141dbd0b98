/*
 * Builds a new UserProfileWrapper on each get from the ProfileApi and ReactiveStore its providers
 * return. A profile cached by one wrapper is seen by another only when cacheProvider returns the
 * same store.
 */
package app.provider.wrappers;

import app.store.ReactiveStore;

import app.webservice.api.ProfileApi;

public final class UserProfileWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ProfileApi> apiProvider;
    public final javax.inject.Provider<ReactiveStore> cacheProvider;

    public UserProfileWrapperFactory(javax.inject.Provider<ProfileApi> provider2, javax.inject.Provider<ReactiveStore> provider22) {
        this.apiProvider = provider2;
        this.cacheProvider = provider22;
    }

    @Override
    public Object get() {
        return new UserProfileWrapper((ProfileApi) this.apiProvider.get(), (ReactiveStore) this.cacheProvider.get());
    }
}
