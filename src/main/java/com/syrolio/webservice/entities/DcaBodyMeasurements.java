/*
 * Holds a patient's current weight and height together with the patient's id. Each part has its
 * own getter and setter, and any of them may be null until set.
 */
package com.syrolio.webservice.entities;

public class DcaBodyMeasurements {

    public DcaHeight getHeight() {
        return height;
    }

    public String getPatientId() {
        return patientId;
    }

    public DcaWeight getWeight() {
        return weight;
    }

    public void setHeight(DcaHeight height) {
        this.height = height;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setWeight(DcaWeight weight) {
        this.weight = weight;
    }

    private String patientId;
    private DcaWeight weight;
    private DcaHeight height;
}
