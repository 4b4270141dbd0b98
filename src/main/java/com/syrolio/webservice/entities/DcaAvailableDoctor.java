/*
 * Pairs a doctor's id with the display name; both stay null until set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaAvailableDoctor implements Serializable {
    // Properties
    private String doctorId;
    private String doctorName;

    // Getters & Setters
    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
