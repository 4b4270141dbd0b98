package app.signalr.appointment;

import android.os.Bundle;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaSignalRContent;
import com.syrolio.webservice.entities.Doctor;

import a0.m.c.Intrinsics;

import app.lifecycle.NavigationKt;
import app.lifecycle.SessionLifecycleCallbacks;
import app.appointment.binding.SchedulerProvider;
import app.appointment.detail.AppointmentDefaults;
import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;
import app.booking2.ErrorUtils;
import app.signalr2.Payload;
import app.signalr2.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import y.b.u_2;
import y.b.z.e.e.w_2;

/**
 * Turns hub messages into per-screen streams. Each subject below has a matching observable built
 * from it, and subscribers listen on the observable.
 */
public final class AppointmentStatusNotifier {
    public final y.b.d0.d<Payload<v.j.k.c<DcaAppointment, Doctor>>> appointmentSubject;
    public final Observable<Payload<v.j.k.c<DcaAppointment, Doctor>>> appointmentPairObservable;
    public final y.b.d0.d<Payload<v.j.k.c<DcaAppointment, Doctor>>> inProgressSubject;
    public final Observable<Payload<v.j.k.c<DcaAppointment, Doctor>>> inProgressPairObservable;
    public final y.b.d0.d<Bundle> bundleSubject;
    public final Observable<Bundle> bundleObservable;
    public final y.b.d0.d<DcaSignalRContent> signalRContentSubject;
    public final Observable<DcaSignalRContent> signalRContentObservable;
    public final y.b.d0.d<Payload<DcaAppointment>> appointmentResultSubject;
    public final Observable<Payload<DcaAppointment>> appointmentResultObservable;
    public final y.b.d0.d<String> doctorNameSubject;
    public final Observable<String> doctorNameObservable;
    public final y.b.d0.d<Boolean> notesCompletedSubject;
    public final Observable<Boolean> notesCompletedObservable;
    public final y.b.d0.d<DcaAppointment> movedAppointmentSubject;
    public final Observable<DcaAppointment> movedAppointmentObservable;
    public final y.b.d0.d<Object> updateSubject;
    public final Observable<Object> updateObservable;

    public final SignalRAppointmentStatusSource hubListener;
    public final CompositeDisposable disposables;
    public final SchedulerProvider scheduler;
    public final AppointmentDoctorSource joinManager;
    public final AppointmentService appointmentsManager;

    public AppointmentStatusNotifier(SignalRAppointmentStatusSource hubListener,
                                     AppointmentDoctorSource joinManager,
                                     AppointmentService appointmentsManager,
                                     CompositeDisposable disposables,
                                     SchedulerProvider scheduler) {
        Intrinsics.e(hubListener, "hubListener");
        Intrinsics.e(joinManager, "joinManager");
        Intrinsics.e(appointmentsManager, "appointmentsManager");
        Intrinsics.e(disposables, "disposables");
        Intrinsics.e(scheduler, "scheduler");

        this.hubListener = hubListener;
        this.joinManager = joinManager;
        this.appointmentsManager = appointmentsManager;
        this.disposables = disposables;
        this.scheduler = scheduler;

        PublishSubject<Payload<v.j.k.c<DcaAppointment, Doctor>>> appointmentSubject = PublishSubject.create();
        Intrinsics.d(appointmentSubject, "PublishSubject.create()");
        this.appointmentSubject = appointmentSubject;

        y.b.d0.d<Payload<v.j.k.c<DcaAppointment, Doctor>>> inProgressSubject = new y.b.d0.a<>();
        Intrinsics.d(inProgressSubject, "BehaviorSubject.create()");
        this.inProgressSubject = inProgressSubject;

        y.b.d0.d<Bundle> bundleSubject = new y.b.d0.b(new y.b.d0.b.c(1, 1L, TimeUnit.MINUTES, scheduler.getIoScheduler()));
        Intrinsics.d(bundleSubject, "ReplaySubject.createWith…heduler.computation(), 1)");
        this.bundleSubject = bundleSubject;

        PublishSubject<DcaSignalRContent> signalRContentSubject = PublishSubject.create();
        Intrinsics.d(signalRContentSubject, "PublishSubject.create()");
        this.signalRContentSubject = signalRContentSubject;

        PublishSubject<Payload<DcaAppointment>> appointmentResultSubject = PublishSubject.create();
        Intrinsics.d(appointmentResultSubject, "PublishSubject.create()");
        this.appointmentResultSubject = appointmentResultSubject;

        PublishSubject<String> doctorNameSubject = PublishSubject.create();
        Intrinsics.d(doctorNameSubject, "PublishSubject.create()");
        this.doctorNameSubject = doctorNameSubject;

        PublishSubject<Boolean> notesCompletedSubject = PublishSubject.create();
        Intrinsics.d(notesCompletedSubject, "PublishSubject.create()");
        this.notesCompletedSubject = notesCompletedSubject;

        PublishSubject<DcaAppointment> movedAppointmentSubject = PublishSubject.create();
        Intrinsics.d(movedAppointmentSubject, "PublishSubject.create()");
        this.movedAppointmentSubject = movedAppointmentSubject;

        PublishSubject<Object> updateSubject = PublishSubject.create();
        Intrinsics.d(updateSubject, "PublishSubject.create()");
        this.updateSubject = updateSubject;

        // Observable declarations

        w_2 inProgressPairObs = new w_2<>(inProgressSubject);
        Intrinsics.c(inProgressPairObs);
        this.inProgressPairObservable = inProgressPairObs;

        w_2 appointmentPairObs = new w_2<>(appointmentSubject);
        Intrinsics.c(appointmentPairObs);
        this.appointmentPairObservable = appointmentPairObs;

        w_2 bundleObs = new w_2<>(bundleSubject);
        Intrinsics.c(bundleObs);
        this.bundleObservable = bundleObs;

        w_2 signalRContentObs = new w_2<>(signalRContentSubject);
        Intrinsics.c(signalRContentObs);
        this.signalRContentObservable = signalRContentObs;

        w_2 appointmentResultObs = new w_2<>(appointmentResultSubject);
        Intrinsics.c(appointmentResultObs);
        this.appointmentResultObservable = appointmentResultObs;

        w_2 doctorNameObs = new w_2<>(doctorNameSubject);
        Intrinsics.c(doctorNameObs);
        this.doctorNameObservable = doctorNameObs;

        w_2 notesCompletedObs = new w_2<>(notesCompletedSubject);
        Intrinsics.c(notesCompletedObs);
        this.notesCompletedObservable = notesCompletedObs;

        w_2 movedAppointmentObs = new w_2<>(movedAppointmentSubject);
        Intrinsics.c(movedAppointmentObs);
        this.movedAppointmentObservable = movedAppointmentObs;

        w_2 updateObs = new w_2<>(updateSubject);
        Intrinsics.c(updateObs);
        this.updateObservable = updateObs;
    }

    /**
     * With an appointment id and a doctor id, fetches that pair. With only an appointment id,
     * looks it up by id. With no appointment id, falls back to the watchAppointmentDoctors stream.
     */
    public final Single<v.j.k.c<DcaAppointment, Doctor>> resolveAppointment(DcaSignalRContent message, AppointmentDoctorSource joinManager) {
        Single<v.j.k.c<DcaAppointment, Doctor>> appointment;
        if
        (NavigationKt.isNotNullOrEmpty(message.getAppointmentId())) {
            if (NavigationKt.isNotNullOrEmpty(message.getDoctorId())) {
                appointment = joinManager.fetchAppointmentDoctor(message.getAppointmentId(),
                    message.getDoctorId());
            } else {
                appointment = joinManager.getAppointmentDoctor(message.getAppointmentId());
            }
            Intrinsics.d(appointment, "if (Guard.notNullOrEmpty…ointmentId)\n            }");
        } else {
            appointment = joinManager.watchAppointmentDoctors().h();
            Intrinsics.d(appointment, "joinManager.appointmentInProgress.firstOrError()");
        }
        return appointment;
    }

    /**
     * For non-emulated messages that carry an appointment id, this first triggers an appointments
     * reload, then dispatches on the message type. A null or unknown type gets the reload and
     * nothing more.
     */
    public final void handleSignalRMessage(DcaSignalRContent message) {
        Intrinsics.e(message, "message");
        String logMessage = "onSignalRNotificationReceived() called with: message = " + message;
        String appointmentId = message.getAppointmentId();
        if (NavigationKt.isNotNullOrEmpty(appointmentId) && !message.isEmulated()) {
            CompositeDisposable composite = this.disposables;
            Single appointments = this.appointmentsManager.getAppointments();
            // The loaded list and any error are both dropped. Adding the subscriber to disposables
            // lets it be cancelled along with the others.
            y.b.z.d.f subscriber = new y.b.z.d.f(EmptyListConsumer.instance, NoOpErrorConsumer.instance);
            appointments.b(subscriber);
            composite.b(subscriber);
        }
        String type = message.getType();
        if (type != null) {
            // Case labels are the String.hashCode of the type names. The equals check inside each
            // case guards against collisions, so renaming a type means changing both.
            switch (type.hashCode()) {
                case -1205403803:
                    if (type.equals("AppointmentMovedToDue")) {
                        CompositeDisposable composite = this.disposables;
                        Single<v.j.k.c<DcaAppointment, Doctor>> appointment = resolveAppointment(message, this.joinManager);
                        // In-progress messages go to inProgressSubject, all others to
                        // appointmentSubject. The same subject is passed as both observer
                        // arguments.
                        y.b.d0.d target = (message.isAppointmentInProgress()) ? this.inProgressSubject
                            : this.appointmentSubject;
                        ResultObserver observer = new InProgressResultObserver(this, target, target);
                        appointment.b(observer);
                        composite.b(observer);
                    }
                    break;
                case -1015353743:
                    // Acts only when the message has an appointment id and is in progress.
                    // Anything else gets just the reload above.
                    if (type.equals("AppointmentMovedToVideoView")
                        && NavigationKt.isNotNullOrEmpty(appointmentId)) {
                        if (message.isAppointmentInProgress()) {
                            CompositeDisposable composite = this.disposables;
                            Single<v.j.k.c<DcaAppointment, Doctor>> appointment =
                                this.joinManager.getAppointmentDoctor(appointmentId);
                            y.b.j appointmentMaybe =
                                new y.b.z.e.c.h<>(appointment, InProgressPairPredicate.secondVideoPredicate).f(this.scheduler.getMainScheduler());
                            ResultObserver observer = new ResultObserver(this.inProgressSubject) {
                                @Override
                                public void emit(Object o) {
                                    v.j.k.c result = (v.j.k.c) o;
                                    Intrinsics.e(result, "result");
                                    // Order matters: the update tick and the doctor name go out
                                    // first, and skipLoginCheck is set before the payload, so
                                    // subject subscribers already see the flag set.
                                    updateSubject.b(new Object());
                                    Object first = result.a_3;
                                    Intrinsics.c(first);
                                    Intrinsics.d(first, "result.first!!");
                                    doctorNameSubject.b(((DcaAppointment) first).getDoctorName());
                                    SessionLifecycleCallbacks.skipLoginCheck = true;
                                    subject.b(new Payload<>(result, null, ""));
                                }
                            };
                            appointmentMaybe.b(observer);
                            composite.b(observer);
                        }
                    }
                    break;
                case -1131711519:
                    if (type.equals("AppointmentMovedToInProgress")) {
                        CompositeDisposable composite = this.disposables;
                        // Resolves the pair the same way as the moved-to-due case, but the result
                        // always goes to inProgressSubject.
                        u_2 source = resolveAppointment(message, this.joinManager);
                        final y.b.d0.d<Payload<v.j.k.c<DcaAppointment, Doctor>>> target = this.inProgressSubject;
                        ResultObserver observer = new ResultObserver(target) {

                            @Override
                            public void emit(Object o) {
                                v.j.k.c result = (v.j.k.c) o;
                                Intrinsics.e(result, "result");
                                Object first = result.a_3;
                                Intrinsics.c(first);
                                Intrinsics.d(first, "result.first!!");
                                doctorNameSubject.b(((DcaAppointment) first).getDoctorName());
                                SessionLifecycleCallbacks.skipLoginCheck = true;
                                subject.b(new Payload<>(result, null, ""));
                            }

                        };
                        // A NullPointerException from subscribing passes through unchanged. Any
                        // other throwable first goes through ErrorUtils.throwIfFatal; if that
                        // returns, it is rethrown as a NullPointerException with the original as
                        // its cause.
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            source.b(new y.b.z.e.c.h.a<>(observer, InProgressPairPredicate.firstVideoPredicate));
                        } catch (NullPointerException ex) {
                            throw ex;
                        } catch (Throwable ex) {
                            ErrorUtils.throwIfFatal(ex);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(ex);
                            throw npe;
                        }
                        // The observer is added to disposables only after subscribing succeeded.
                        // If subscribing throws, it is never tracked.
                        composite.b(observer);
                    }
                    break;
                case -2036011766:
                    if (type.equals("DoctorLeftConsultationRoom")) {
                        // Resets the in-progress stream to the shared AppointmentDefaults value
                        // before forwarding the raw message.
                        inProgressSubject.b(AppointmentDefaults.doctorSelectionSubject);
                        signalRContentSubject.b(message);
                    }
                    break;
                case 917661156:
                    if (type.equals("AppointmentMovedToPhoneView")) {
                        // An empty bundle is emitted at once, before the selected-appointment
                        // lookup below finishes.
                        Bundle bundle = new Bundle();
                        bundleSubject.b(bundle);
                        CompositeDisposable composite = this.disposables;
                        y.b.j dcaAppointment = this.joinManager.watchSelectedAppointment();
                        y.b.j appointmentMaybe =
                            new y.b.z.e.c.g_2<>(dcaAppointment, new AppointmentIdPredicate(appointmentId));
                        // PhoneTypeSetter changes the appointment object in place, so every holder
                        // of that reference sees the phone type.
                        appointmentMaybe = appointmentMaybe.d(PhoneTypeSetter.instance);
                        ResultObserver observer = new ResultObserver(appointmentResultSubject) {

                            @Override
                            public void emit(Object o) {
                                DcaAppointment appointment = (DcaAppointment) o;
                                Intrinsics.e(appointment, "appointment");
                                // Emits the payload first, then sets skipLoginCheck, resets the
                                // in-progress stream, and publishes the moved appointment and the
                                // doctor name.
                                subject.b(new Payload<>(appointment, null, ""));
                                SessionLifecycleCallbacks.skipLoginCheck = true;
                                inProgressSubject.b(AppointmentDefaults.doctorSelectionSubject);
                                movedAppointmentSubject.b(appointment);
                                doctorNameSubject.b(appointment.getDoctorName());
                            }

                        };
                        appointmentMaybe.b(observer);
                        composite.b(observer);
                    }
                    break;
                case 1768565049:
                    if (type.equals("AppointmentMovedToCompleteNotes")) {
                        // Ending a consultation clears skipLoginCheck before the bundle,
                        // notes-completed and update signals go out. The bundle holds apptId only
                        // when the message had one.
                        inProgressSubject.b(AppointmentDefaults.doctorSelectionSubject);
                        Bundle bundle = new Bundle();
                        if (appointmentId != null) {
                            bundle.putSerializable("apptId", appointmentId);
                        }
                        SessionLifecycleCallbacks.skipLoginCheck = false;
                        bundleSubject.b(bundle);
                        notesCompletedSubject.b(true);
                        updateSubject.b(new Object());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Modes 0 and 1 run the same check: the pair's appointment must be video and in progress. Use
     * the two static instances; any other mode throws NullPointerException through throw null.
     */
    public static final class InProgressPairPredicate<T> implements y.b.y.j {
        public final int mode;

        public InProgressPairPredicate(int mode) {
            this.mode = mode;
        }

        @Override
        public final boolean test(Object pair) {
            switch (mode) {
                case 0: {
                    v.j.k.c<DcaAppointment, Doctor> pair1 = (v.j.k.c<DcaAppointment, Doctor>) pair;

                    Intrinsics.e(pair1, "pair");
                    Intrinsics.c(pair1.a_3); Intrinsics.d(pair1.a_3, "pair.first!!");
                    return pair1.a_3.isVideoAndInProgress();
                }
                case 1: {
                    v.j.k.c<DcaAppointment, Doctor> pair1 = (v.j.k.c<DcaAppointment, Doctor>) pair;

                    Intrinsics.e(pair1, "pair");
                    Intrinsics.c(pair1.a_3); Intrinsics.d(pair1.a_3, "pair.first!!");
                    return pair1.a_3.isVideoAndInProgress();
                }
                default:throw null;
            }
        }

        public static final InProgressPairPredicate firstVideoPredicate=
        new InProgressPairPredicate(0);

        public static final InProgressPairPredicate secondVideoPredicate=
        new InProgressPairPredicate(1);
    }

    public static final class AppointmentIdPredicate<T> implements y.b.y.j {
        public final String appointmentId;

        @Override
        public boolean test(Object o) {
            DcaAppointment appointment = (DcaAppointment) o;
            Intrinsics.e(appointment, "appointment");

            return (NavigationKt.isNotNullOrEmpty(appointmentId)
                || NavigationKt.isNonNullAndEqualsIgnoreCase(appointmentId,
                appointment.getId()));
        }

        public AppointmentIdPredicate(String appointmentId) {
            this.appointmentId = appointmentId;
        }

    }

    /**
     * Sets the phone type on the appointment it receives. It is stateless, so one shared instance
     * is enough.
     */
    public static final class PhoneTypeSetter<T> implements y.b.y.Consumer<DcaAppointment> {
        @Override
        public void accept(DcaAppointment appointment) {
            Intrinsics.d(appointment, "appointment");
            appointment.setCurrentType(DcaAppointmentType.APPOINTMENT_TYPE_PHONE);

        }

        public static final PhoneTypeSetter instance = new PhoneTypeSetter();
    }

    /**
     * Ignores the error from the appointments reload in handleSignalRMessage.
     */
    public static final class NoOpErrorConsumer<T> implements y.b.y.Consumer<Throwable> {
        @Override
        public void accept(Throwable t) {
        }

        public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();
    }

    /**
     * Ignores the list from the appointments reload. The call is made only for the reload itself.
     */
    public static final class EmptyListConsumer<T> implements y.b.y.Consumer<List<T>> {
        @Override
        public void accept(List<T> it) {
        }

        public static final EmptyListConsumer instance = new EmptyListConsumer();
    }

}
