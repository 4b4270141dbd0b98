/*
 * A prescription delivered to an appointment, adding an issued time and a name to Prescription,
 * that can be turned into a DcaPrescription for a given appointment.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaApptDeliveryPrescription extends Prescription implements Serializable {

    public String getIssued() {
        return issued;
    }

    public String getName() {
        return name;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name and issued values come from this object, and the three ids come from the caller.
     * Medications and the off-label flag come from the base class. The type is fixed to delivery
     * and the country type to unknown, the boolean argument is false, and the other slots are
     * null.
     */
    public DcaPrescription toDcaPrescription(String appointmentId, String doctorId, String patientId) {

        return new DcaPrescription(appointmentId, name, patientId, issued, null, null, null,
                DcaPrescriptionType.PRESCRIPTION_TYPE_DELIVERY, null, doctorId, DcaPrescriptionCountryType.PRESCRIPTION_COUNTRY_TYPE_UNKNOWN,
                false, getPrescriptionMedications(), isContainsOffLabelMedications());
    }

    private String issued;
    private String name;

}
