/*
 * Fax prescription that adds an issue date, the patient and prescription names, a requested
 * pharmacy and a downloadable flag to the inherited prescription data. It can convert itself into
 * a DcaPrescription.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFaxPrescription extends Prescription implements Serializable {

    private String issuedDate;
    private String patientFullName;
    private String prescriptionName;
    private boolean isDownloadable;
    private RequestedPharmacy requestedPharmacy;
    private boolean wasTypeChanged;

    public String getIssuedDate() {
        return this.issuedDate;
    }

    public String getPatientFullName() {
        return this.patientFullName;
    }

    public String getPrescriptionName() {
        return this.prescriptionName;
    }

    public RequestedPharmacy getRequestedPharmacy() {
        return this.requestedPharmacy;
    }

    public boolean getWasTypeChanged() {
        return this.wasTypeChanged;
    }

    public boolean isDownloadable() {
        return this.isDownloadable;
    }

    /**
     * The setter drops the Is that the getter isDownloadable carries; both touch the same field.
     */
    public void setDownloadable(final boolean isDownloadable) {
        this.isDownloadable = isDownloadable;
    }

    public void setIssuedDate(final String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public void setPatientFullName(final String patientFullName) {
        this.patientFullName = patientFullName;
    }

    public void setPrescriptionName(final String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public void setRequestedPharmacy(final RequestedPharmacy requestedPharmacy) {
        this.requestedPharmacy = requestedPharmacy;
    }

    /**
     * The country id and name come from the caller, not from this object. The DcaPrescription
     * constructor takes its arguments by position, so the order here must match it. The nulls, the
     * fax type, the unknown country type and false are fixed. The medication list and the
     * off-label flag are read from inherited getters when the call is made.
     */
    public DcaPrescription toDcaPrescription(final String countryId, final String countryName) {
        return new DcaPrescription(
                countryId,
                this.prescriptionName,
                this.patientFullName,
                this.issuedDate,
                null,
                null,
                this.requestedPharmacy,
                DcaPrescriptionType.PRESCRIPTION_TYPE_FAX,
                null,
                countryName,
                DcaPrescriptionCountryType.PRESCRIPTION_COUNTRY_TYPE_UNKNOWN,
                false,
                getPrescriptionMedications(),
                isContainsOffLabelMedications()
        );
    }
}
