/*
 * Pairs a DcaAvailableDoctor with a selection flag that starts as false.
 */
package app.specialist.review;

import com.syrolio.webservice.entities.DcaAvailableDoctor;

public class DoctorSelection {
    public boolean selected = false;
    public DcaAvailableDoctor doctor;
}
