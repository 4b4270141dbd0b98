/*
 * Publishes a resolved appointment and doctor pair. It sends the doctor's name to the owner's
 * doctorNameSubject, sets the static skipLoginCheck flag, then wraps the pair in a Payload and
 * emits it on the subject given to the superclass. A null first element fails before anything is
 * emitted.
 */
package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaAppointment;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.SessionLifecycleCallbacks;
import app.signalr2.Payload;
import app.signalr2.ResultObserver;

public final class InProgressResultObserver
extends ResultObserver {

    @Override
    public void emit(Object o) {
    androidx.core.util.Pair result = (androidx.core.util.Pair) o;
    Intrinsics.checkParameterIsNotNull(result, "result");

    Object first = result.first;
    Intrinsics.checkNotNull(first);
    Intrinsics.checkExpressionValueIsNotNull(first, "result.first!!");
    this.owner.doctorNameSubject.onNext(((DcaAppointment) first).getDoctorName());
    SessionLifecycleCallbacks.skipLoginCheck = true;
    subject.onNext(new Payload<>(result, null, ""));
    }

    public InProgressResultObserver(AppointmentStatusNotifier owner, io.reactivex.subjects.Subject target, io.reactivex.subjects.Subject subject) {
        super(subject);
        this.owner = owner;
    }

    public final AppointmentStatusNotifier owner;
}
