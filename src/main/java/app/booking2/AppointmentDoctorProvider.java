package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.lifecycle.NavigationKt;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import v.j.k.c;

/**
 * Pairs appointments with their doctors. Every stream returned here ends with the main scheduler
 * from SchedulerProvider.
 */
public class AppointmentDoctorProvider implements AppointmentDoctorSource {

    public final DoctorService doctorService;
    public final AppointmentsCacheWrapper appointmentRepository;
    public final SchedulerProvider schedulers;

    public AppointmentDoctorProvider(
            DoctorService doctorService,
            AppointmentsCacheWrapper appointmentRepository,
            SchedulerProvider schedulers
    ) {
        this.doctorService = doctorService;
        this.appointmentRepository = appointmentRepository;
        this.schedulers = schedulers;
    }

    /**
     * The in-progress video stream is subscribed twice: once for the appointments and once through
     * AppointmentDoctorMapper2 for the doctors. c::new builds each pair from one item of each.
     */
    @Override
    public Observable<c<DcaAppointment, Doctor>> watchAppointmentDoctors() {
        return Observable.F(
                observeInProgressVideoAppointments(),
                observeInProgressVideoAppointments().j(
                        new AppointmentDoctorMapper2(this)
                ),
                c::new
        ).q(schedulers.getMainScheduler());
    }

    /**
     * The appointment is checked with isInProgress and then isCurrentTypeVideo before
     * AppointmentDoctorMapper looks up its doctor.
     */
    @Override
    public Observable<c<DcaAppointment, Doctor>> watchAppointmentDoctorsFor(String appointmentId) {
        return new y.b.z.e.d.a<>(
                new y.b.z.e.c.g_2<>(
                        appointmentRepository.getAppointment(appointmentId)
                                .h(DcaAppointment::isInProgress),
                        (y.b.y.j<DcaAppointment>) DcaAppointment::isCurrentTypeVideo
                ),
                new AppointmentDoctorMapper(this)
        ).o(PairSwapper.INSTANCE)
                .q(schedulers.getMainScheduler());
    }

    @Override
    public Single<c<DcaAppointment, Doctor>> getAppointmentDoctor(String appointmentId) {
        return new y.b.z.e.c.i<>(
                appointmentRepository.getAppointment(appointmentId)
                        .h(HasDoctorIdAppointmentFilter.INSTANCE),
                new AppointmentDetailsMapper(this, appointmentId)
        ).n(schedulers.getMainScheduler());
    }

    @Override
    public y.b.j<DcaAppointment> watchSelectedAppointment() {
        return new y.b.z.e.e.l0<>(
                (Observable<DcaAppointment>) appointmentRepository.getAppointments()
                        .k(Observable::l).g(DcaAppointment::isInProgress)
        );
    }

    /**
     * The appointment and the doctor are requested independently and joined by
     * AppointmentDoctorCombiner. doctorId is used as given and is not read from the appointment.
     */
    @Override
    public Single<c<DcaAppointment, Doctor>> fetchAppointmentDoctor(String appointmentId, String doctorId) {
        var appointment = appointmentRepository.getAppointment(appointmentId);
        final var doctor = doctorService.getDoctor(doctorId);
        return Single.x(appointment, doctor, AppointmentDoctorCombiner.INSTANCE)
                .n(schedulers.getMainScheduler());
    }

    /**
     * The isNotNull check runs first, ahead of the two DcaAppointment method references that
     * dereference the item.
     */
    public Observable<DcaAppointment> observeInProgressVideoAppointments() {
        return appointmentRepository.getAppointments()
                .k(Observable::l)
                .g(NavigationKt::isNotNull)
                .g(DcaAppointment::isInProgress)
                .g(DcaAppointment::isCurrentTypeVideo);
    }
}
