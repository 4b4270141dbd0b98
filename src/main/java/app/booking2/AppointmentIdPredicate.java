package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

public final class AppointmentIdPredicate implements io.reactivex.functions.Predicate {
    public final String appointmentId;

    public AppointmentIdPredicate(String id) {
        appointmentId = id;
    }

    @Override
    public final boolean test(Object obj) {
        String it = appointmentId;
        // Passes when NavigationKt.isNonNullAndEqualsIgnoreCase accepts the appointment's id
        // against the captured id; items must be DcaAppointment.
        return NavigationKt.isNonNullAndEqualsIgnoreCase(((DcaAppointment) obj).getId(), it);
    }
}
