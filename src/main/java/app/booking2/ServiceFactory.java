package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.ui.tags.NoNetworkListener;

/**
 * Each get() reads all six providers in constructor order and builds a new
 * AppointmentRepositoryImpl. networkProvider supplies the AppointmentsCacheWrapper and
 * storageProvider the SchedulerProvider, whatever the names suggest.
 */
public final class ServiceFactory implements z.a.a {
    public final z.a.a<ReactiveStore> configProvider;
    public final z.a.a<SignUpSession> sessionProvider;
    public final z.a.a<DoctorService> userProvider;
    public final z.a.a<NoNetworkListener> errorHandlerProvider;
    public final z.a.a<AppointmentsCacheWrapper> networkProvider;
    public final z.a.a<SchedulerProvider> storageProvider;

    public ServiceFactory(z.a.a<ReactiveStore> configProvider, z.a.a<SignUpSession> sessionProvider, z.a.a<DoctorService> userProvider,
            z.a.a<NoNetworkListener> errorHandlerProvider, z.a.a<AppointmentsCacheWrapper> networkProvider,
            z.a.a<SchedulerProvider> storageProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        ReactiveStore store = this.configProvider.get();
        SignUpSession session = this.sessionProvider.get();
        DoctorService doctorService = this.userProvider.get();
        NoNetworkListener errorHandler = this.errorHandlerProvider.get();
        AppointmentsCacheWrapper cacheWrapper = this.networkProvider.get();
        SchedulerProvider schedulerProvider = this.storageProvider.get();
        // The argument order must match the AppointmentRepositoryImpl constructor; swapping two
        // providers of the same type would compile silently.
        return new AppointmentRepositoryImpl(store, session, doctorService, errorHandler, cacheWrapper, schedulerProvider);
    }
}
