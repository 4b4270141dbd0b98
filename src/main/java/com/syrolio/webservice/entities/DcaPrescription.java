/*
 * Holds one prescription's identifiers, names, dates, delivery details, type, status, expiry flag
 * and country category, and extends Prescription. The full constructor assigns its own fields and
 * hands the medications and the off-label flag to inherited setters. It leaves expiryDate unset
 * and the two international delivery fields null, to be filled later through setters. Dates are
 * kept as the strings given, with no parsing. Getters expose id, name, issued and status under
 * prescription-prefixed names such as getPrescriptionId and getIssuedDate.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/*
    Collects information about a prescription related to one of the patient's appointments.
     */
public class DcaPrescription extends Prescription implements Serializable {
    private String id;
    private String name;
    private String patientFullName;
    /**
     * Read and written only through getIssuedDate and setIssuedDate, not through accessors named
     * after the field.
     */
    private String issued;
    private String ePrescriptionExpireDate;
    private String internationalLocation;
    private RequestedPharmacy requestedPharmacy;
    private DcaPrescriptionType type;
    private DcaPrescriptionStatus status;
    private String appointmentId;
    private String internationalDeliveryContactPhoneNumber;
    private String internationalDeliveryAddress;
    /**
     * Separate from ePrescriptionExpireDate. The constructor never sets this field, so it stays
     * null until setExpiryDate is called.
     */
    private String expiryDate;
    /**
     * Set only by the full constructor and never derived from either expiry date string, so it can
     * disagree with them.
     */
    private boolean isEPrescriptionExpired;
    /**
     * Stays PRESCRIPTION_COUNTRY_TYPE_UNKNOWN only with the no-argument constructor. The full
     * constructor overwrites it with its argument, even when that argument is null.
     */
    private DcaPrescriptionCountryType countryPrescriptionType = DcaPrescriptionCountryType.PRESCRIPTION_COUNTRY_TYPE_UNKNOWN;

    /**
     * Leaves every field at its Java default except countryPrescriptionType, which keeps its
     * initializer.
     */
    @Deprecated
    public DcaPrescription() {
    }

    public DcaPrescription(String id, String name, String patientFullName, String issued,
                           String ePrescriptionExpireDate, String internationalLocation,
                           RequestedPharmacy requestedPharmacy, DcaPrescriptionType type,
                           DcaPrescriptionStatus status, String appointmentId,
                           DcaPrescriptionCountryType countryPrescriptionType, boolean isEPrescriptionExpired,
                           List<DcaMedication> medications, boolean containsOffLabelMedications) {
        this.id = id;
        this.name = name;
        this.patientFullName = patientFullName;
        this.issued = issued;
        this.ePrescriptionExpireDate = ePrescriptionExpireDate;
        this.internationalLocation = internationalLocation;
        this.requestedPharmacy = requestedPharmacy;
        this.type = type;
        this.status = status;
        this.appointmentId = appointmentId;
        this.countryPrescriptionType = countryPrescriptionType;
        this.isEPrescriptionExpired = isEPrescriptionExpired;
        // The medication list and the off-label flag are stored through inherited setters, not in
        // fields of this class.
        setPrescriptionMedications(medications);
        setContainsOffLabelMedications(containsOffLabelMedications);
        // International delivery contact details never come from the constructor and must be set
        // afterwards through their setters.
        this.internationalDeliveryContactPhoneNumber = null;
        this.internationalDeliveryAddress = null;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public DcaPrescriptionCountryType getCountryPrescriptionType() {
        return countryPrescriptionType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getInternationalDeliveryAddress() {
        return internationalDeliveryAddress;
    }

    public String getInternationalDeliveryContactPhoneNumber() {
        return internationalDeliveryContactPhoneNumber;
    }

    public String getInternationalLocation() {
        return internationalLocation;
    }

    public String getIssuedDate() {
        return issued;
    }

    public String getPatientFullName() {
        return patientFullName;
    }

    public String getPrescriptionId() {
        return id;
    }

    public String getPrescriptionName() {
        return name;
    }

    public DcaPrescriptionStatus getPrescriptionStatus() {
        return status;
    }

    public DcaPrescriptionType getPrescriptionType() {
        return type;
    }

    public RequestedPharmacy getRequestedPharmacy() {
        return requestedPharmacy;
    }

    public String getePrescriptionExpireDate() {
        return ePrescriptionExpireDate;
    }

    public boolean isEPrescriptionExpired() {
        return isEPrescriptionExpired;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setInternationalDeliveryAddress(String internationalDeliveryAddress) {
        this.internationalDeliveryAddress = internationalDeliveryAddress;
    }

    public void setInternationalDeliveryContactPhoneNumber(String internationalDeliveryContactPhoneNumber) {
        this.internationalDeliveryContactPhoneNumber = internationalDeliveryContactPhoneNumber;
    }

    public void setIssuedDate(String issuedDate) {
        this.issued = issuedDate;
    }

    public void setPrescriptionId(String id) {
        this.id = id;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.name = prescriptionName;
    }
}
