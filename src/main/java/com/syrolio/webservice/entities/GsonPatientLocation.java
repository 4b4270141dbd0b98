/*
 * Bundles an appointment id with the patient's address and postcode as three mutable strings. The
 * constructor sets all three, and each setter can replace one of them later.
 */
package com.syrolio.webservice.entities;

public class GsonPatientLocation {

    private String appointmentId;
    private String patientAddress;
    private String patientPostcode;

    /**
     * The arguments are positional strings, so swapping address and postcode still compiles but
     * stores each in the other's field.
     */
    public GsonPatientLocation(String appointmentId, String patientAddress, String patientPostcode) {
        this.appointmentId = appointmentId;
        this.patientAddress = patientAddress;
        this.patientPostcode = patientPostcode;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public String getPatientPostcode() {
        return patientPostcode;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public void setPatientPostcode(String patientPostcode) {
        this.patientPostcode = patientPostcode;
    }
}
