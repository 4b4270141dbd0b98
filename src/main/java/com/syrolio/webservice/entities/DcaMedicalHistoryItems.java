/*
 * A patient id paired with a list of medical-history entries sent as plain strings.
 */
package com.syrolio.webservice.entities;

import java.util.List;

public class DcaMedicalHistoryItems {

    /**
     * The list is stored and returned by reference, and it is null until set.
     */
    private List<String> medicalHistoryItems;
    private String patientId;
    
    public DcaMedicalHistoryItems(){
    }

    public List<String> getMedicalHistoryItems() {
        return medicalHistoryItems;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setMedicalHistoryItems(List<String> medicalHistoryItems) {
        this.medicalHistoryItems = medicalHistoryItems;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

}
