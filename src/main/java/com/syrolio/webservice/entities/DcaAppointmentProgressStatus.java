/*
 * Immutable record of an appointment's booking status, doctor name and original start time, all
 * fixed once in the constructor.
 */
package com.syrolio.webservice.entities;

public class DcaAppointmentProgressStatus {

  private final DcaAppointmentBookStatus status;
  private final String doctorName;
  private final String originalStartTime;

  public DcaAppointmentProgressStatus(
           DcaAppointmentBookStatus status,
           String doctorName,
           String originalStartTime) {

    this.status = status;
    this.doctorName = doctorName;
    this.originalStartTime = originalStartTime;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public String getOriginalStartTime() {
    return originalStartTime;
  }

  public DcaAppointmentBookStatus getStatus() {
    return this.status;
  }

  /**
   * Compares by identity with the single IN_PROGRESS enum constant, so a null status gives false
   * rather than throwing.
   */
  public boolean isInProgress() {
    return this.status == DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS;
  }

}
