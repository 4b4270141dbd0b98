package app.loader;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

/**
 * View that shows the appointment overlays and handles API errors
 */
public interface AppointmentsView extends ErrorHandlingView {

    /**
     * shows the appointment due overlays
     * @param appointmentToDue appointment to be updated to due
     * @param doctor doctor associated with the appointment
     */
    void showDueDialog(DcaAppointment appointmentToDue, Doctor doctor);

    /**
     * @return true if appointment overlays are present
     */
    boolean areAppointmentOverlaysPresent();

}
