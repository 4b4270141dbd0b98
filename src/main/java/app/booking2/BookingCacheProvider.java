package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.UploadApi;

/**
 * Each get() builds a new DocumentUploadRepository; nothing is cached here.
 */
public final class BookingCacheProvider implements z.a.a {

    public final z.a.a<UploadApi> repositoryProvider;

    public final z.a.a<SchedulerProvider> sessionProvider;

    public final z.a.a<ReactiveStore> cacheProvider;

    public BookingCacheProvider(z.a.a<ReactiveStore> cacheProvider, z.a.a<UploadApi> repositoryProvider,
                                z.a.a<SchedulerProvider> sessionProvider) {
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {

        ReactiveStore store = cacheProvider.get();
        UploadApi api = repositoryProvider.get();
        SchedulerProvider scheduler = sessionProvider.get();

        // Constructor order is store, api, scheduler, which differs from this class's own
        // constructor order.
        DocumentUploadRepository uploadRepository = new DocumentUploadRepository(store, api, scheduler);

        return uploadRepository;
    }
}
