package com.syrolio.webservice.entities;

/**
 * Result of a booking call: the success flag and validation errors, plus the provisional
 * appointment and its doctor when the server reserved one.
 */
public class DcaBookingResponse extends DcaResponseResult {
    private String provisionalId;
    private String doctorId;
    private String doctorName;

    public String getProvisionalId() {
        return provisionalId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setProvisionalId(String provisionalId) {
        this.provisionalId = provisionalId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
