/*
 * Holds a patient id with free-text drinking and smoking values. There are plain getters and
 * setters only and no validation, so any string or null is accepted.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class DcaUpdateSocialHistory {
  // Properties
  private String drinking;
  private String patientId;
  private String smoking;

  // Getters & Setters
  public String getDrinking() {
    return drinking;
  }

  public String getPatientId() {
    return patientId;
  }

  public String getSmoking() {
    return smoking;
  }

  public void setDrinking(String drinking) {
    this.drinking = drinking;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setSmoking(String smoking) {
    this.smoking = smoking;
  }
}
