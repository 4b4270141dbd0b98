/*
 * GP referral that reuses every DcaAppointmentDoctorReferral field unchanged.
 */
package com.syrolio.webservice.entities;

public class DcaAppointmentGpReferral extends DcaAppointmentDoctorReferral {

}
