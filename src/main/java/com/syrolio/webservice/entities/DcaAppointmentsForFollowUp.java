/*
 * Holds the follow-up appointments a patient can book, plus a flag for whether there are any. The
 * flag is stored, not derived from the list, and both are public fields.
 */
package com.syrolio.webservice.entities;

import java.util.List;

public class DcaAppointmentsForFollowUp {

    public List<DcaFollowUpAppointment> getEligibleFollowUpAppointments() {
        return eligibleFollowUpAppointments;
    }

    public boolean getHasEligibleFollowUpAppointments() {
        return hasEligibleFollowUpAppointments;
    }

    public List<DcaFollowUpAppointment> eligibleFollowUpAppointments;
    public boolean hasEligibleFollowUpAppointments;

}
