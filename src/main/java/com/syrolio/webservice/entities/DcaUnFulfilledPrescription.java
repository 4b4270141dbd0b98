/*
 * Holds a prescription not yet fulfilled: ids, issue string, name, medication list, status, type,
 * an off-label flag and an expiry string. toDcaPrescription turns it into a DcaPrescription for a
 * given patient id. It copies a subset of the fields and fills the remaining constructor arguments
 * with nulls, a fixed unknown country type and false.
 */
package com.syrolio.webservice.entities;

import java.util.List;

public class DcaUnFulfilledPrescription {
  private String appointmentId;
  private String id;
  private String issued;
  private String name;
  /**
   * The getter returns and the setter stores this list reference as is; it may be null.
   */
  private List<DcaMedication> prescriptionMedications;
  private DcaPrescriptionStatus status;
  private DcaPrescriptionType type;

  private boolean containsOffLabelMedications;
  /**
   * Has a getter but no setter, and is not passed on by toDcaPrescription.
   */
  private String expiryDate;

  public String getAppointmentId() {
    return appointmentId;
  }

  public boolean getContainsOffLabelMedications() {
    return containsOffLabelMedications;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public String getId() {
    return id;
  }

  public String getIssued() {
    return issued;
  }

  public String getName() {
    return name;
  }

  public List<DcaMedication> getPrescriptionMedications() {
    return prescriptionMedications;
  }

  public DcaPrescriptionStatus getStatus() {
    return status;
  }

  public DcaPrescriptionType getType() {
    return type;
  }

  public void setAppointmentId(String appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setContainsOffLabelMedications(boolean containsOffLabelMedications) {
    this.containsOffLabelMedications = containsOffLabelMedications;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIssued(String issued) {
    this.issued = issued;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrescriptionMedications(List<DcaMedication> prescriptionMedications) {
    this.prescriptionMedications = prescriptionMedications;
  }

  public void setStatus(DcaPrescriptionStatus status) {
    this.status = status;
  }

  public void setType(DcaPrescriptionType type) {
    this.type = type;
  }

  public DcaPrescription toDcaPrescription(String patientId) {
    // Arguments are positional: id, name, the caller's patientId, issued, four nulls, status,
    // appointmentId, the unknown country type, false, the medication list and the off-label flag.
    // The type and expiryDate fields are not passed on.
    DcaPrescription prescription = new DcaPrescription(
            id, name, patientId, issued, null, null, null, null, status,
            appointmentId, DcaPrescriptionCountryType.PRESCRIPTION_COUNTRY_TYPE_UNKNOWN, false,
            getPrescriptionMedications(), containsOffLabelMedications);

    return prescription;
  }
}
