/*
 * Pairs a patient's list of prescriptions with one boolean benefits flag, both filled through
 * setters.
 */
package com.syrolio.webservice.entities;

import java.util.List;

/*
    Collects general information about a patient's prescriptions.
     */
public class DcaPrescriptionData {
    private boolean isNHSRepeatBenefits;
    /**
     * Null until setPrescriptions is called. The getter returns the stored list itself, so callers
     * share and can change it.
     */
    private List<DcaPrescription> prescriptions;

    public List<DcaPrescription> getPrescriptions() {
        return prescriptions;
    }

    public boolean isNHSRepeatBenefits() {
        return isNHSRepeatBenefits;
    }

    /**
     * The setter keeps the Is in its name, setIsNHSRepeatBenefits, while the getter is
     * isNHSRepeatBenefits.
     */
    public void setIsNHSRepeatBenefits(boolean NHSRepeatBenefits) {
        isNHSRepeatBenefits = NHSRepeatBenefits;
    }

    public void setPrescriptions(List<DcaPrescription> prescriptions) {
        this.prescriptions = prescriptions;
    }
}
