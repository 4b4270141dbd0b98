/*
 * Turns appointment status messages into values on a set of RxJava streams that screens can
 * observe. handleSignalRMessage reads the message type and then does one of two things: it pushes
 * values straight onto subjects, or it resolves the appointment and doctor through
 * AppointmentDoctorSource and emits the result when that lookup succeeds. Each subject is exposed
 * only through a hidden Observable, so outside code can subscribe but not emit. Every asynchronous
 * lookup is added to the shared CompositeDisposable, so disposing it cancels lookups still in
 * flight. Several branches also set the static SessionLifecycleCallbacks.skipLoginCheck flag and
 * reset the in-progress stream to a default value.
 */
package app.signalr.appointment;

import android.os.Bundle;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaSignalRContent;
import com.syrolio.webservice.entities.Doctor;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.NavigationKt;
import app.lifecycle.SessionLifecycleCallbacks;
import app.appointment.binding.SchedulerProvider;
import app.appointment.detail.AppointmentDefaults;
import app.booking2.AppointmentDoctorSource;
import app.booking2.AppointmentService;
import app.booking2.DateUtils;
import app.signalr2.Payload;
import app.signalr2.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.SingleSource;

public final class AppointmentStatusNotifier {
    /**
     * Carries resolved appointment and doctor pairs for due messages that are not in progress; as
     * a PublishSubject it reaches only subscribers present at the moment of emission.
     */
    public final io.reactivex.subjects.Subject<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> appointmentSubject;
    public final Observable<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> appointmentPairObservable;
    /**
     * BehaviorSubject: a new subscriber at once gets the latest in-progress pair or the default
     * reset value, which is why the branches that end a consultation overwrite it.
     */
    public final io.reactivex.subjects.Subject<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> inProgressSubject;
    public final Observable<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> inProgressPairObservable;
    /**
     * Replays at most one bundle, and only while it is under one minute old, to subscribers that
     * arrive late.
     */
    public final io.reactivex.subjects.Subject<Bundle> bundleSubject;
    public final Observable<Bundle> bundleObservable;
    /**
     * Receives the raw message, and only for DoctorLeftConsultationRoom.
     */
    public final io.reactivex.subjects.Subject<DcaSignalRContent> signalRContentSubject;
    public final Observable<DcaSignalRContent> signalRContentObservable;
    /**
     * Receives the appointment matched by the phone-view branch, wrapped in a Payload.
     */
    public final io.reactivex.subjects.Subject<Payload<DcaAppointment>> appointmentResultSubject;
    public final Observable<Payload<DcaAppointment>> appointmentResultObservable;
    /**
     * Gets the doctor's name each time an appointment is resolved or moved to phone.
     */
    public final io.reactivex.subjects.Subject<String> doctorNameSubject;
    public final Observable<String> doctorNameObservable;
    /**
     * Emits true when notes are completed; no branch emits false.
     */
    public final io.reactivex.subjects.Subject<Boolean> notesCompletedSubject;
    public final Observable<Boolean> notesCompletedObservable;
    /**
     * Gets the appointment after its type has been switched to phone.
     */
    public final io.reactivex.subjects.Subject<DcaAppointment> movedAppointmentSubject;
    public final Observable<DcaAppointment> movedAppointmentObservable;
    /**
     * Emits a bare Object as a change tick, from the video-view and complete-notes branches.
     */
    public final io.reactivex.subjects.Subject<Object> updateSubject;
    public final Observable<Object> updateObservable;

    public final SignalRAppointmentStatusSource hubListener;
    /**
     * Owns every subscription this class starts; this class never clears or disposes it, so
     * whoever supplies it controls cancellation.
     */
    public final CompositeDisposable disposables;
    /**
     * Supplies the IO scheduler whose clock times bundle expiry and the main scheduler used for
     * the video-view lookup.
     */
    public final SchedulerProvider scheduler;
    public final AppointmentDoctorSource joinManager;
    public final AppointmentService appointmentsManager;

    public AppointmentStatusNotifier(SignalRAppointmentStatusSource hubListener,
                                     AppointmentDoctorSource joinManager,
                                     AppointmentService appointmentsManager,
                                     CompositeDisposable disposables,
                                     SchedulerProvider scheduler) {
        // Fails at construction if any dependency is null, before any subject is created.
        Intrinsics.checkParameterIsNotNull(hubListener, "hubListener");
        Intrinsics.checkParameterIsNotNull(joinManager, "joinManager");
        Intrinsics.checkParameterIsNotNull(appointmentsManager, "appointmentsManager");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");

        this.hubListener = hubListener;
        this.joinManager = joinManager;
        this.appointmentsManager = appointmentsManager;
        this.disposables = disposables;
        this.scheduler = scheduler;

        PublishSubject<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> appointmentSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(appointmentSubject, "PublishSubject.create()");
        this.appointmentSubject = appointmentSubject;

        io.reactivex.subjects.Subject<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> inProgressSubject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(inProgressSubject, "BehaviorSubject.create()");
        this.inProgressSubject = inProgressSubject;

        // Window of one minute and size one: a screen subscribing up to a minute after a
        // phone-view or complete-notes message still receives that bundle, while older bundles are
        // dropped by the IO scheduler's clock.
        io.reactivex.subjects.Subject<Bundle> bundleSubject = io.reactivex.subjects.ReplaySubject.createWithTimeAndSize(1L, TimeUnit.MINUTES, scheduler.getIoScheduler(), 1);
        Intrinsics.checkExpressionValueIsNotNull(bundleSubject, "ReplaySubject.createWith…heduler.computation(), 1)");
        this.bundleSubject = bundleSubject;

        PublishSubject<DcaSignalRContent> signalRContentSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(signalRContentSubject, "PublishSubject.create()");
        this.signalRContentSubject = signalRContentSubject;

        PublishSubject<Payload<DcaAppointment>> appointmentResultSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(appointmentResultSubject, "PublishSubject.create()");
        this.appointmentResultSubject = appointmentResultSubject;

        PublishSubject<String> doctorNameSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(doctorNameSubject, "PublishSubject.create()");
        this.doctorNameSubject = doctorNameSubject;

        PublishSubject<Boolean> notesCompletedSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(notesCompletedSubject, "PublishSubject.create()");
        this.notesCompletedSubject = notesCompletedSubject;

        PublishSubject<DcaAppointment> movedAppointmentSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(movedAppointmentSubject, "PublishSubject.create()");
        this.movedAppointmentSubject = movedAppointmentSubject;

        PublishSubject<Object> updateSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(updateSubject, "PublishSubject.create()");
        this.updateSubject = updateSubject;

        // Observable declarations

        Observable inProgressPairObs = inProgressSubject.hide();
        // hide() wraps each subject so callers cannot cast the public Observable back to a Subject
        // and emit into it.
        Intrinsics.checkNotNull(inProgressPairObs);
        this.inProgressPairObservable = inProgressPairObs;

        Observable appointmentPairObs = appointmentSubject.hide();
        Intrinsics.checkNotNull(appointmentPairObs);
        this.appointmentPairObservable = appointmentPairObs;

        Observable bundleObs = bundleSubject.hide();
        Intrinsics.checkNotNull(bundleObs);
        this.bundleObservable = bundleObs;

        Observable signalRContentObs = signalRContentSubject.hide();
        Intrinsics.checkNotNull(signalRContentObs);
        this.signalRContentObservable = signalRContentObs;

        Observable appointmentResultObs = appointmentResultSubject.hide();
        Intrinsics.checkNotNull(appointmentResultObs);
        this.appointmentResultObservable = appointmentResultObs;

        Observable doctorNameObs = doctorNameSubject.hide();
        Intrinsics.checkNotNull(doctorNameObs);
        this.doctorNameObservable = doctorNameObs;

        Observable notesCompletedObs = notesCompletedSubject.hide();
        Intrinsics.checkNotNull(notesCompletedObs);
        this.notesCompletedObservable = notesCompletedObs;

        Observable movedAppointmentObs = movedAppointmentSubject.hide();
        Intrinsics.checkNotNull(movedAppointmentObs);
        this.movedAppointmentObservable = movedAppointmentObs;

        Observable updateObs = updateSubject.hide();
        Intrinsics.checkNotNull(updateObs);
        this.updateObservable = updateObs;
    }

    /**
     * Chooses how to look up the appointment and doctor from what the message carries. With
     * appointment id A and doctor id D both non-empty it calls fetchAppointmentDoctor(A, D); with
     * A but no D it calls getAppointmentDoctor(A); with no A it takes the first pair from
     * watchAppointmentDoctors, and firstOrError makes the Single fail with NoSuchElementException
     * if that stream completes empty. The joinManager argument is used, not the field.
     */
    public final Single<androidx.core.util.Pair<DcaAppointment, Doctor>> resolveAppointment(DcaSignalRContent message, AppointmentDoctorSource joinManager) {
        Single<androidx.core.util.Pair<DcaAppointment, Doctor>> appointment;
        if
        (NavigationKt.isNotNullOrEmpty(message.getAppointmentId())) {
            if (NavigationKt.isNotNullOrEmpty(message.getDoctorId())) {
                appointment = joinManager.fetchAppointmentDoctor(message.getAppointmentId(),
                    message.getDoctorId());
            } else {
                appointment = joinManager.getAppointmentDoctor(message.getAppointmentId());
            }
            Intrinsics.checkExpressionValueIsNotNull(appointment, "if (Guard.notNullOrEmpty…ointmentId)\n            }");
        } else {
            appointment = joinManager.watchAppointmentDoctors().firstOrError();
            Intrinsics.checkExpressionValueIsNotNull(appointment, "joinManager.appointmentInProgress.firstOrError()");
        }
        return appointment;
    }

    /**
     * Dispatches one message and returns before any lookup finishes; results arrive later on the
     * subjects. A null type, or a type not matched below, does nothing beyond the refresh step.
     */
    public final void handleSignalRMessage(DcaSignalRContent message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        String logMessage = "onSignalRNotificationReceived() called with: message = " + message;
        String appointmentId = message.getAppointmentId();
        // For a real, non-emulated message with an appointment id, the appointment list is also
        // refreshed. Both the loaded list and any error are dropped by the no-op consumers, so
        // this runs only for the side effects of getAppointments and a failure is swallowed here.
        if (NavigationKt.isNotNullOrEmpty(appointmentId) && !message.isEmulated()) {
            CompositeDisposable composite = this.disposables;
            Single appointments = this.appointmentsManager.getAppointments();
            io.reactivex.internal.observers.ConsumerSingleObserver subscriber = new io.reactivex.internal.observers.ConsumerSingleObserver(EmptyListConsumer.instance, NoOpErrorConsumer.instance);
            appointments.subscribe(subscriber);
            // Adding the observer lets disposal of the shared container cancel the fetch.
            composite.add(subscriber);
        }
        String type = message.getType();
        if (type != null) {
            // Switches on the hash of the type and then checks equals, so only an exact,
            // case-sensitive name match runs a branch.
            switch (type.hashCode()) {
                case -1205403803:
                    if (type.equals("AppointmentMovedToDue")) {
                        CompositeDisposable composite = this.disposables;
                        Single<androidx.core.util.Pair<DcaAppointment, Doctor>> appointment = resolveAppointment(message, this.joinManager);
                        // A due appointment goes to the in-progress stream when the message says
                        // it is in progress, otherwise to the plain appointment stream; the same
                        // subject is passed twice to InProgressResultObserver, whose superclass
                        // receives the last argument.
                        io.reactivex.subjects.Subject target = (message.isAppointmentInProgress()) ? this.inProgressSubject
                            : this.appointmentSubject;
                        ResultObserver observer = new InProgressResultObserver(this, target, target);
                        appointment.subscribe(observer);
                        composite.add(observer);
                    }
                    break;
                case -1015353743:
                    // Needs a non-empty appointment id and an in-progress flag on the message;
                    // otherwise nothing is emitted.
                    if (type.equals("AppointmentMovedToVideoView")
                        && NavigationKt.isNotNullOrEmpty(appointmentId)) {
                        if (message.isAppointmentInProgress()) {
                            CompositeDisposable composite = this.disposables;
                            Single<androidx.core.util.Pair<DcaAppointment, Doctor>> appointment =
                                this.joinManager.getAppointmentDoctor(appointmentId);
                            // The filter turns the Single into a Maybe that completes empty unless
                            // the appointment is a video appointment in progress, so a non-video
                            // result emits nothing; subscription to the lookup happens on the main
                            // scheduler.
                            io.reactivex.Maybe appointmentMaybe =
                                appointment.filter(InProgressPairPredicate.secondVideoPredicate).subscribeOn(this.scheduler.getMainScheduler());
                            // Emission order is update tick, doctor name, login-check flag, then
                            // the pair onto inProgressSubject, so listeners to the name and tick
                            // see them before the in-progress pair.
                            ResultObserver observer = new ResultObserver(this.inProgressSubject) {
                                @Override
                                public void emit(Object o) {
                                    androidx.core.util.Pair result = (androidx.core.util.Pair) o;
                                    Intrinsics.checkParameterIsNotNull(result, "result");
                                    updateSubject.onNext(new Object());
                                    Object first = result.first;
                                    Intrinsics.checkNotNull(first);
                                    Intrinsics.checkExpressionValueIsNotNull(first, "result.first!!");
                                    doctorNameSubject.onNext(((DcaAppointment) first).getDoctorName());
                                    SessionLifecycleCallbacks.skipLoginCheck = true;
                                    subject.onNext(new Payload<>(result, null, ""));
                                }
                            };
                            appointmentMaybe.subscribe(observer);
                            composite.add(observer);
                        }
                    }
                    break;
                case -1131711519:
                    if (type.equals("AppointmentMovedToInProgress")) {
                        CompositeDisposable composite = this.disposables;
                        // Resolution follows resolveAppointment, so a message without an
                        // appointment id takes the first pair from watchAppointmentDoctors.
                        SingleSource source = resolveAppointment(message, this.joinManager);
                        final io.reactivex.subjects.Subject<Payload<androidx.core.util.Pair<DcaAppointment, Doctor>>> target = this.inProgressSubject;
                        ResultObserver observer = new ResultObserver(target) {

                            @Override
                            public void emit(Object o) {
                                androidx.core.util.Pair result = (androidx.core.util.Pair) o;
                                Intrinsics.checkParameterIsNotNull(result, "result");
                                Object first = result.first;
                                Intrinsics.checkNotNull(first);
                                Intrinsics.checkExpressionValueIsNotNull(first, "result.first!!");
                                doctorNameSubject.onNext(((DcaAppointment) first).getDoctorName());
                                SessionLifecycleCallbacks.skipLoginCheck = true;
                                subject.onNext(new Payload<>(result, null, ""));
                            }

                        };
                        // A NullPointerException from subscribing passes through unchanged. Any
                        // other throwable first goes through DateUtils.throwIfFatal; if that
                        // returns, it is rethrown as a NullPointerException with the original as
                        // its cause.
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            // The filter drops a pair that is not video and in progress before
                            // emit sees it; unlike the video-view branch, no subscribeOn is
                            // applied.
                            Single.wrap(source).filter(InProgressPairPredicate.firstVideoPredicate).subscribe(observer);
                        } catch (NullPointerException ex) {
                            throw ex;
                        } catch (Throwable ex) {
                            DateUtils.throwIfFatal(ex);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(ex);
                            throw npe;
                        }
                        // Added only after subscribe returns normally; if subscribing throws, the
                        // observer never enters the container.
                        composite.add(observer);
                    }
                    break;
                case -2036011766:
                    if (type.equals("DoctorLeftConsultationRoom")) {
                        // Replaces the latest in-progress value with the default, so new
                        // subscribers to the BehaviorSubject no longer see the previous
                        // consultation, then forwards the raw message.
                        inProgressSubject.onNext(AppointmentDefaults.doctorSelectionSubject);
                        signalRContentSubject.onNext(message);
                    }
                    break;
                case 917661156:
                    if (type.equals("AppointmentMovedToPhoneView")) {
                        // The empty bundle is emitted first and synchronously, before the
                        // appointment lookup, and stays replayable for a minute.
                        Bundle bundle = new Bundle();
                        bundleSubject.onNext(bundle);
                        CompositeDisposable composite = this.disposables;
                        // Takes the selected appointment only if its id matches the message's id;
                        // a null or empty id makes AppointmentIdPredicate reject it, so nothing
                        // further is emitted.
                        io.reactivex.Maybe dcaAppointment = this.joinManager.watchSelectedAppointment();
                        io.reactivex.Maybe appointmentMaybe =
                            dcaAppointment.filter(new AppointmentIdPredicate(appointmentId));
                        // doOnSuccess changes the matched appointment to the phone type in place
                        // before emit sees it, so every stream below receives the changed object.
                        appointmentMaybe = appointmentMaybe.doOnSuccess(PhoneTypeSetter.instance);
                        ResultObserver observer = new ResultObserver(appointmentResultSubject) {

                            @Override
                            public void emit(Object o) {
                                // Emits the appointment result first, then sets the flag, resets
                                // the in-progress stream, and publishes the moved appointment and
                                // the doctor's name.
                                DcaAppointment appointment = (DcaAppointment) o;
                                Intrinsics.checkParameterIsNotNull(appointment, "appointment");
                                subject.onNext(new Payload<>(appointment, null, ""));
                                SessionLifecycleCallbacks.skipLoginCheck = true;
                                inProgressSubject.onNext(AppointmentDefaults.doctorSelectionSubject);
                                movedAppointmentSubject.onNext(appointment);
                                doctorNameSubject.onNext(appointment.getDoctorName());
                            }

                        };
                        appointmentMaybe.subscribe(observer);
                        composite.add(observer);
                    }
                    break;
                case 1768565049:
                    if (type.equals("AppointmentMovedToCompleteNotes")) {
                        inProgressSubject.onNext(AppointmentDefaults.doctorSelectionSubject);
                        Bundle bundle = new Bundle();
                        // The id is stored under apptId only when present; an empty id is still
                        // stored, while a null id leaves the bundle empty.
                        if (appointmentId != null) {
                            bundle.putSerializable("apptId", appointmentId);
                        }
                        // Clears the flag that the due, in-progress, video-view and phone-view
                        // paths set to true.
                        SessionLifecycleCallbacks.skipLoginCheck = false;
                        bundleSubject.onNext(bundle);
                        // Notes completion and an update tick follow the bundle, in that order.
                        notesCompletedSubject.onNext(true);
                        updateSubject.onNext(new Object());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Filters resolved pairs by whether the appointment in first is video and in progress. Modes 0
     * and 1 run the same test; any other mode throws NullPointerException through throw null. A
     * null first fails the null check instead of returning false.
     */
    public static final class InProgressPairPredicate<T> implements io.reactivex.functions.Predicate {
        public final int mode;

        public InProgressPairPredicate(int mode) {
            this.mode = mode;
        }

        @Override
        public final boolean test(Object pair) {
            switch (mode) {
                case 0: {
                    androidx.core.util.Pair<DcaAppointment, Doctor> pair1 = (androidx.core.util.Pair<DcaAppointment, Doctor>) pair;

                    Intrinsics.checkParameterIsNotNull(pair1, "pair");
                    Intrinsics.checkNotNull(pair1.first); Intrinsics.checkExpressionValueIsNotNull(pair1.first, "pair.first!!");
                    return pair1.first.isVideoAndInProgress();
                }
                case 1: {
                    androidx.core.util.Pair<DcaAppointment, Doctor> pair1 = (androidx.core.util.Pair<DcaAppointment, Doctor>) pair;

                    Intrinsics.checkParameterIsNotNull(pair1, "pair");
                    Intrinsics.checkNotNull(pair1.first); Intrinsics.checkExpressionValueIsNotNull(pair1.first, "pair.first!!");
                    return pair1.first.isVideoAndInProgress();
                }
                default:throw null;
            }
        }

        /**
         * Mode 0, used by the in-progress branch.
         */
        public static final InProgressPairPredicate firstVideoPredicate=
        new InProgressPairPredicate(0);

        /**
         * Mode 1, used by the video-view branch.
         */
        public static final InProgressPairPredicate secondVideoPredicate=
        new InProgressPairPredicate(1);
    }

    /**
     * Accepts an appointment only when the stored id is non-empty and isNonNullAndEqualsIgnoreCase
     * matches it against the appointment's id; a null or empty stored id rejects every
     * appointment.
     */
    public static final class AppointmentIdPredicate<T> implements io.reactivex.functions.Predicate {
        public final String appointmentId;

        @Override
        public boolean test(Object o) {
            DcaAppointment appointment = (DcaAppointment) o;
            Intrinsics.checkParameterIsNotNull(appointment, "appointment");

            return (NavigationKt.isNotNullOrEmpty(appointmentId)
                && NavigationKt.isNonNullAndEqualsIgnoreCase(appointmentId,
                appointment.getId()));
        }

        public AppointmentIdPredicate(String appointmentId) {
            this.appointmentId = appointmentId;
        }

    }

    /**
     * Sets the appointment's current type to phone in place; it holds no state, so one shared
     * instance serves every phone-view message.
     */
    public static final class PhoneTypeSetter<T> implements io.reactivex.functions.Consumer<DcaAppointment> {
        @Override
        public void accept(DcaAppointment appointment) {
            Intrinsics.checkExpressionValueIsNotNull(appointment, "appointment");
            appointment.setCurrentType(DcaAppointmentType.APPOINTMENT_TYPE_PHONE);

        }

        public static final PhoneTypeSetter instance = new PhoneTypeSetter();
    }

    /**
     * Swallows the refresh error so the fire-and-forget fetch raises no failure.
     */
    public static final class NoOpErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
        @Override
        public void accept(Throwable t) {
        }

        public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();
    }

    /**
     * Accepts the refreshed list and discards it.
     */
    public static final class EmptyListConsumer<T> implements io.reactivex.functions.Consumer<List<T>> {
        @Override
        public void accept(List<T> it) {
        }

        public static final EmptyListConsumer instance = new EmptyListConsumer();
    }

}
