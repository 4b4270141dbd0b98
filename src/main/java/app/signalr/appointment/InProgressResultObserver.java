package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaAppointment;

import a0.m.c.Intrinsics;

import app.lifecycle.SessionLifecycleCallbacks;
import app.signalr2.Payload;
import app.signalr2.ResultObserver;

/**
 * Publishes the doctor's name and sets skipLoginCheck before emitting the pair, so subscribers of
 * subject see the flag already set.
 */
public final class InProgressResultObserver
extends ResultObserver {

    @Override
    public void emit(Object o) {
    v.j.k.c result = (v.j.k.c) o;
    Intrinsics.e(result, "result");

    Object first = result.a_3;
    Intrinsics.c(first);
    Intrinsics.d(first, "result.first!!");
    this.owner.doctorNameSubject.b(((DcaAppointment) first).getDoctorName());
    SessionLifecycleCallbacks.skipLoginCheck = true;
    subject.b(new Payload<>(result, null, ""));
    }

    public InProgressResultObserver(AppointmentStatusNotifier owner, y.b.d0.d target, y.b.d0.d subject) {
        super(subject);
        this.owner = owner;
    }

    public final AppointmentStatusNotifier owner;
}
