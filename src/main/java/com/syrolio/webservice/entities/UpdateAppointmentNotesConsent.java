/*
 * Pairs an appointment id with a consent decision for that appointment's notes. The constructor
 * sets both values, and each setter can replace one later.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class UpdateAppointmentNotesConsent implements Serializable {
    private String appointmentId;
    /**
     * Java serialization of this object needs ConsentValue to be Serializable, which is automatic
     * if ConsentValue is an enum.
     */
    private ConsentValue consentDecision;

    public UpdateAppointmentNotesConsent(String appointmentId, ConsentValue consentDecision) {
        this.appointmentId = appointmentId;
        this.consentDecision = consentDecision;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public ConsentValue getConsentDecision() {
        return consentDecision;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setConsentDecision(ConsentValue consentDecision) {
        this.consentDecision = consentDecision;
    }
}
