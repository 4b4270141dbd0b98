package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import app.core.NavigationRouter;

public final class AppointmentIdPredicate implements y.b.y.j {
    public final String appointmentId;

    public AppointmentIdPredicate(String id) {
        appointmentId = id;
    }

    @Override
    public final boolean test(Object obj) {
        String it = appointmentId;
        // Passes when NavigationRouter.isNonNullAndEqualsIgnoreCase accepts the appointment's id
        // against the captured id; items must be DcaAppointment.
        return NavigationRouter.isNonNullAndEqualsIgnoreCase(((DcaAppointment) obj).getId(), it);
    }
}
