/*
 * Dependency provider that builds a new AppointmentRepositoryImpl on every get call. The six
 * dependency providers are only stored at construction and are asked for values on each get.
 * Whether those values are shared or fresh is therefore up to each provider.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.ui.tags.NoNetworkListener;

public final class ServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<ReactiveStore> configProvider;
    public final javax.inject.Provider<SignUpSession> sessionProvider;
    public final javax.inject.Provider<DoctorService> userProvider;
    public final javax.inject.Provider<NoNetworkListener> errorHandlerProvider;
    public final javax.inject.Provider<AppointmentsCacheWrapper> networkProvider;
    public final javax.inject.Provider<SchedulerProvider> storageProvider;

    public ServiceFactory(javax.inject.Provider<ReactiveStore> configProvider, javax.inject.Provider<SignUpSession> sessionProvider, javax.inject.Provider<DoctorService> userProvider,
            javax.inject.Provider<NoNetworkListener> errorHandlerProvider, javax.inject.Provider<AppointmentsCacheWrapper> networkProvider,
            javax.inject.Provider<SchedulerProvider> storageProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried once per get, in this fixed order, before the repository is
        // built.
        ReactiveStore store = this.configProvider.get();
        SignUpSession session = this.sessionProvider.get();
        DoctorService doctorService = this.userProvider.get();
        NoNetworkListener errorHandler = this.errorHandlerProvider.get();
        AppointmentsCacheWrapper cacheWrapper = this.networkProvider.get();
        SchedulerProvider schedulerProvider = this.storageProvider.get();
        // The arguments must keep this order: store, session, doctor service, error handler, cache
        // wrapper, scheduler provider.
        return new AppointmentRepositoryImpl(store, session, doctorService, errorHandler, cacheWrapper, schedulerProvider);
    }
}
