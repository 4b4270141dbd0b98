/*
 * Mutable holder for two lists of DcaAppointment; both fields stay null until assigned.
 */
package app.specialist.review;

import com.syrolio.webservice.entities.DcaAppointment;

import java.util.ArrayList;

public class AppointmentLists {
    public ArrayList<DcaAppointment> appointments;
    public ArrayList<DcaAppointment> otherAppointments;
}
