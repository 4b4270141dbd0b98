/*
 * Pairs a patient id with a GP practice id, using plain getters and setters with no validation, so
 * either may be null.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class DcaUpdateNhsPractice {

  private String gpPracticeId;
  private String patientId;

  public String getGpPracticeId() {
    return gpPracticeId;
  }

  public String getPatientId() {
    return patientId;
  }

  public void setGpPracticeId(String gpPracticeId) {
    this.gpPracticeId = gpPracticeId;
  }

  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }
}
