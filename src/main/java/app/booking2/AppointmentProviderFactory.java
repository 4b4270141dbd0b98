package app.booking2;

import app.provider.wrappers.AppointmentsCacheWrapper;
import app.appointment.binding.SchedulerProvider;

/**
 * Each get() creates a new AppointmentDoctorProvider. patientRepositoryProvider supplies the
 * DoctorService, which comes first in the constructor's argument order.
 */
public final class AppointmentProviderFactory implements z.a.a {

    public final z.a.a<DoctorService> patientRepositoryProvider;
    public final z.a.a<AppointmentsCacheWrapper> appointmentRepositoryProvider;
    public final z.a.a<SchedulerProvider> schedulersProvider;

    public AppointmentProviderFactory(
            z.a.a<DoctorService> patientRepositoryProvider,
            z.a.a<AppointmentsCacheWrapper> appointmentRepositoryProvider,
            z.a.a<SchedulerProvider> schedulersProvider
    ) {
        this.patientRepositoryProvider = patientRepositoryProvider;
        this.appointmentRepositoryProvider = appointmentRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return new AppointmentDoctorProvider(
                patientRepositoryProvider.get(),
                appointmentRepositoryProvider.get(),
                schedulersProvider.get()
        );
    }
}
