/*
 * A specialist referral that adds nothing to the DcaAppointmentDoctorReferral it extends; its
 * constructor only calls super.
 */
package com.syrolio.webservice.entities;

public class DcaAppointmentSpecialistReferral extends DcaAppointmentDoctorReferral {
    public DcaAppointmentSpecialistReferral() {
        super();
    }
}
