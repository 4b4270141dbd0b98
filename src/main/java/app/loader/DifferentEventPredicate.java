/*
 * Shared, stateless RxJava filter that passes a Payload only when
 * AppointmentDefaults.doctorSelectionSubject does not consider it equal.
 */
package app.loader;

import com.syrolio.base.BaseActivity;

import app.appointment.detail.AppointmentDefaults;
import app.signalr2.Payload;

public final class DifferentEventPredicate implements io.reactivex.functions.Predicate {
    public static final DifferentEventPredicate INSTANCE = new DifferentEventPredicate();

    @Override
    public final boolean test(Object obj) {
        Payload payload = (Payload) obj;
        String tag = BaseActivity.TAG;

        return !AppointmentDefaults.doctorSelectionSubject.equals(payload);

    }
}
