/*
 * Electronic prescription for an appointment. It adds dispensing, expiry, pharmacy and status
 * details to the Prescription base and turns them into the general DcaPrescription through
 * toPrescription. DcaAppointmentDetails.getPrescription tries this conversion before any other
 * prescription source.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaAppointmentEPrescription
       extends Prescription
       implements Serializable {

  private String dispensedDate;
  private String downloadUrl;
  private String expireDate;
  /**
   * Boxed so it can stay null when expiry is unknown; toPrescription passes it into
   * DcaPrescription unchanged.
   */
  private Boolean isExpired;
  private String issued;
  private String name;
  private RequestedPharmacy requestedPharmacy;
  private DcaPrescriptionStatus status;

  public String getDispensedDate() {
    return dispensedDate;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getExpireDate() {
    return expireDate;
  }

  public Boolean getExpired() {
    return isExpired;
  }

  public String getIssued() {
    return issued;
  }

  public String getName() {
    return name;
  }

  public RequestedPharmacy getRequestedPharmacy() {
    return requestedPharmacy;
  }

  public DcaPrescriptionStatus getStatus() {
    return status;
  }

  public void setDispensedDate(String dispensedDate) {
    this.dispensedDate = dispensedDate;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setExpireDate(String expireDate) {
    this.expireDate = expireDate;
  }

  public void setExpired(Boolean expired) {
    this.isExpired = expired;
  }

  public void setIssued(String issued) {
    this.issued = issued;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRequestedPharmacy(RequestedPharmacy requestedPharmacy) {
    this.requestedPharmacy = requestedPharmacy;
  }

  public void setStatus(DcaPrescriptionStatus status) {
    this.status = status;
  }

  /**
   * Builds the DcaPrescription with the ELECTRONIC type and UNKNOWN country type fixed, the
   * appointment and patient ids from the caller, and the medications and off-label flag read from
   * the Prescription base. The first and sixth constructor arguments are null, and dispensedDate
   * and downloadUrl are not carried over.
   */
  public DcaPrescription toPrescription(String apptId, String patientId) {
    return new DcaPrescription(
      null,
      name,
      patientId,
      issued,
      expireDate,
      null,
      requestedPharmacy,
      DcaPrescriptionType.PRESCRIPTION_TYPE_ELECTRONIC,
      status,
      apptId,
      DcaPrescriptionCountryType.PRESCRIPTION_COUNTRY_TYPE_UNKNOWN,
      isExpired,
      getPrescriptionMedications(),
      isContainsOffLabelMedications()
    );
  }

}
