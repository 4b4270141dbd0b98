/*
 * Matches appointments whose id equals the given one.
 */
package app.ui.adapters;

import com.syrolio.webservice.entities.DcaAppointment;

import app.functional.ValuePredicate;

public final class AppointmentIdPredicate
implements ValuePredicate {
    public final String appointmentId;

    public AppointmentIdPredicate(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public final boolean test(Object object) {
        String appointmentId = this.appointmentId;
        // equals is called on the appointment's id, so a null stored id simply fails the test,
        // while an appointment with a null id throws NullPointerException.
        return ((DcaAppointment) object).getId().equals(appointmentId);
    }
}
