/*
 * Serializable request pairing an appointment id with the id of the reason for cancelling it. Both
 * values are fixed at construction and exposed only through getters.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaCancelAppointment implements Serializable {

    private final String appointmentId;

    private final String cancellationReasonId;

    public DcaCancelAppointment(final String appointmentId,
                                final String cancellationReasonId) {
        this.appointmentId = appointmentId;
        this.cancellationReasonId = cancellationReasonId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getCancellationReasonId() {
        return cancellationReasonId;
    }
}
