/*
 * Holds a medication list and a flag saying it includes off-label medications. The flag is stored
 * separately and is not computed from the list, so callers must keep the two in agreement.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.List;

public class Prescription implements Serializable {

    /**
     * The getter returns this same list, so changes made through it change the prescription.
     */
    private List<DcaMedication> prescriptionMedications;
    private boolean containsOffLabelMedications;

    public List<DcaMedication> getPrescriptionMedications() {
        return prescriptionMedications;
    }

    public boolean isContainsOffLabelMedications() {
        return containsOffLabelMedications;
    }

    public void setContainsOffLabelMedications(boolean containsOffLabelMedications) {
        this.containsOffLabelMedications = containsOffLabelMedications;
    }

    public void setPrescriptionMedications(List<DcaMedication> prescriptionMedications) {
        this.prescriptionMedications = prescriptionMedications;
    }
}
