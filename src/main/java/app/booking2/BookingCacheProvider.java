/*
 * Dependency-injection provider that builds a DocumentUploadRepository from a reactive store, an
 * upload API and a scheduler provider, each taken from its own injected provider.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.UploadApi;

public final class BookingCacheProvider implements javax.inject.Provider {

    public final javax.inject.Provider<UploadApi> repositoryProvider;

    public final javax.inject.Provider<SchedulerProvider> sessionProvider;

    public final javax.inject.Provider<ReactiveStore> cacheProvider;

    public BookingCacheProvider(javax.inject.Provider<ReactiveStore> cacheProvider, javax.inject.Provider<UploadApi> repositoryProvider,
                                javax.inject.Provider<SchedulerProvider> sessionProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Returns a raw Object because the class implements the raw Provider type, so callers cast the
     * result to DocumentUploadRepository. Every call pulls fresh dependencies and builds a new
     * repository, so no repository instance is shared between calls.
     */
    @Override
    public Object get() {

        ReactiveStore store = cacheProvider.get();
        UploadApi api = repositoryProvider.get();
        SchedulerProvider scheduler = sessionProvider.get();

        DocumentUploadRepository uploadRepository = new DocumentUploadRepository(store, api, scheduler);

        return uploadRepository;
    }
}
