package com.syrolio.webservice.entities;

/*
    Collects the information submitted to assign an ePrescription to a pharmacy.
     */
public class DcaPostElectronicDeliveryOrder {
    /**
     * Both ids start null. Nothing here checks that either one is set.
     */
    private String pharmacyId;
    private String prescriptionId;

    public String getPharmacyId() {
        return pharmacyId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
}
