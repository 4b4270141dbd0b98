/*
 * Patient record with an id, a name, a reference number, an image and a booking-allowed flag. The
 * name is stored as fullName but exposed as getPatientName and setPatientName. image,
 * referenceNumber and isBookingAllowed have only getters.
 */
package com.syrolio.webservice.entities;

public class DcaAccessiblePatient {
  private String patientId;
  private String fullName;
  private String referenceNumber;
  private String image;
  private boolean isBookingAllowed;

  public String getImage() {
    return image;
  }

  public boolean getIsBookingAllowed() {
    return isBookingAllowed;
  }

  public String getPatientId() {
    return this.patientId;
  }

  public String getPatientName() {
    return this.fullName;
  }

  public String getReferenceNumber() {
    return this.referenceNumber;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setPatientName(String fullName) {
    this.fullName = fullName;
  }
}
