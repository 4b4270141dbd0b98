/*
 * Dependency-injection provider that builds a new AppointmentDoctorProvider on every get() call.
 * At that moment it pulls a DoctorService, an AppointmentsCacheWrapper and a SchedulerProvider
 * from its three injected providers. Nothing is kept, so two get() calls give two separate
 * instances.
 */
package app.booking2;

import app.provider.wrappers.AppointmentsCacheWrapper;
import app.appointment.binding.SchedulerProvider;

public final class AppointmentProviderFactory implements javax.inject.Provider {

    public final javax.inject.Provider<DoctorService> patientRepositoryProvider;
    public final javax.inject.Provider<AppointmentsCacheWrapper> appointmentRepositoryProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    public AppointmentProviderFactory(
            javax.inject.Provider<DoctorService> patientRepositoryProvider,
            javax.inject.Provider<AppointmentsCacheWrapper> appointmentRepositoryProvider,
            javax.inject.Provider<SchedulerProvider> schedulersProvider
    ) {
        this.patientRepositoryProvider = patientRepositoryProvider;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        // Argument order must follow the AppointmentDoctorProvider constructor: doctor service,
        // appointment cache, schedulers.
        return new AppointmentDoctorProvider(
                patientRepositoryProvider.get(),
                appointmentRepositoryProvider.get(),
                schedulersProvider.get()
        );
    }
}
