/*
 * Base holder for prescription feedback: the prescription it concerns, a country id and a contact
 * number. Each has a getter and setter, with no checks.
 */
package com.syrolio.webservice.entities;

public class DcaBasePrescriptionFeedback {

    public DcaContactNumber getContactNumber() {
        return contactNumber;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setContactNumber(DcaContactNumber contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    private DcaContactNumber contactNumber;
    private String countryId;
    private String prescriptionId;
}
