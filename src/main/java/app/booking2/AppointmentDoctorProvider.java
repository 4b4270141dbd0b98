/*
 * Supplies appointment–doctor pairs by combining appointments from AppointmentsCacheWrapper with
 * doctors from DoctorService, mostly through mapper objects that are handed this provider. Streams
 * start either from one appointment looked up by id or from the upcoming-appointment list
 * flattened into single items. All of them except watchSelectedAppointment switch delivery to the
 * main scheduler at the end. observeInProgressVideoAppointments is the shared source for
 * watchAppointmentDoctors, and watchSelectedAppointment repeats its in-progress filter without the
 * video check.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.lifecycle.NavigationKt;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.appointment.binding.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import androidx.core.util.Pair;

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
     * AppointmentDoctorMapper2 for the doctors. Pair::new builds each pair from one item of each.
     */
    @Override
    public Observable<Pair<DcaAppointment, Doctor>> watchAppointmentDoctors() {
        // zip pairs items by position, so the n-th appointment meets the n-th doctor.
        // concatMapSingle keeps the doctor lookups in source order, which keeps that alignment,
        // and an error from any lookup ends the whole stream.
        return Observable.zip(
                observeInProgressVideoAppointments(),
                observeInProgressVideoAppointments().concatMapSingle(
                        new AppointmentDoctorMapper2(this)
                ),
                Pair::new
        ).observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Observable<Pair<DcaAppointment, Doctor>> watchAppointmentDoctorsFor(String appointmentId) {
        // Only an appointment that is both in progress and of video type reaches
        // AppointmentDoctorMapper; any other appointment makes the stream complete without items.
        // Each pair from the mapper then goes through PairSwapper.INSTANCE.
        return new io.reactivex.internal.operators.mixed.MaybeFlatMapObservable<>(
                new io.reactivex.internal.operators.maybe.MaybeFilter<>(
                        appointmentRepository.getAppointment(appointmentId)
                                .filter(DcaAppointment::isInProgress),
                        (io.reactivex.functions.Predicate<DcaAppointment>) DcaAppointment::isCurrentTypeVideo
                ),
                new AppointmentDoctorMapper(this)
        ).map(PairSwapper.INSTANCE)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Single<Pair<DcaAppointment, Doctor>> getAppointmentDoctor(String appointmentId) {
        // An appointment without a doctor id leaves the Maybe empty, and flatMapSingle on an empty
        // Maybe fails with NoSuchElementException instead of producing a pair.
        return new io.reactivex.internal.operators.maybe.MaybeFlatMapSingle<>(
                appointmentRepository.getAppointment(appointmentId)
                        .filter(HasDoctorIdAppointmentFilter.INSTANCE),
                new AppointmentDetailsMapper(this, appointmentId)
        ).observeOn(schedulers.getMainScheduler());
    }

    @Override
    public io.reactivex.Maybe<DcaAppointment> watchSelectedAppointment() {
        // singleElement semantics apply: one in-progress appointment is emitted, none completes
        // empty, and two or more fail with IllegalArgumentException. There is no observeOn here,
        // so the item arrives on the upstream's thread.
        return new io.reactivex.internal.operators.observable.ObservableSingleMaybe<>(
                (Observable<DcaAppointment>) appointmentRepository.getUpcomingAppointments()
                        .flatMapObservable(Observable::fromIterable).filter(DcaAppointment::isInProgress)
        );
    }

    @Override
    public Single<Pair<DcaAppointment, Doctor>> fetchAppointmentDoctor(String appointmentId, String doctorId) {
        // Both Singles are built before subscription. zip waits for a value from each, fails as
        // soon as either fails, and combines the two through AppointmentDoctorCombiner.INSTANCE.
        var appointment = appointmentRepository.getAppointment(appointmentId);
        final var doctor = doctorService.getDoctor(doctorId);
        return Single.zip(appointment, doctor, AppointmentDoctorCombiner.INSTANCE)
                .observeOn(schedulers.getMainScheduler());
    }

    /**
     * Each call takes a new upcoming-appointments Single from the cache wrapper. Null entries are
     * dropped first, so the DcaAppointment predicates are never invoked on null.
     */
    public Observable<DcaAppointment> observeInProgressVideoAppointments() {
        return appointmentRepository.getUpcomingAppointments()
                .flatMapObservable(Observable::fromIterable)
                .filter(NavigationKt::isNotNull)
                .filter(DcaAppointment::isInProgress)
                .filter(DcaAppointment::isCurrentTypeVideo);
    }
}
