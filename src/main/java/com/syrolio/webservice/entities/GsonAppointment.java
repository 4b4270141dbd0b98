/*
 * Wraps a single appointment id string, stored and returned unchanged and null until set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class GsonAppointment implements Serializable {
    // Properties
    private String appointmentId;

    // Getters & Setters
    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }
}
