/*
 * Plain holder for one addendum written on an appointment: its own id, the appointment and doctor
 * ids, the doctor's name, the note text and the creation time. Every field starts null and is set
 * one at a time through its setter.
 */
package com.syrolio.webservice.entities;

public class DcaApptAddendum {
    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * createdOn is kept as an unparsed string; nothing here checks or converts its format.
     */
    public String getCreatedOn() {
        return createdOn;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Explicit null initialisers match the default for object fields, so a fresh instance reports
     * null for every value until a setter runs.
     */
    private String id = null;
    private String appointmentId = null;
    private String doctorId = null;
    private String doctorName = null;
    private String notes = null;
    private String createdOn = null;
}
