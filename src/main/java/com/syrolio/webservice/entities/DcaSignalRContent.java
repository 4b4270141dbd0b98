/*
 * Carries an appointment-change message: a type string, url, appointment id, booking status and
 * doctor id. The static factory builds a locally emulated message from an appointment's current
 * flags, picking the type string and marking the result emulated. equals and hashCode compare the
 * five content fields but leave out isEmulated, so an emulated message equals a received one with
 * the same content. The predicate methods read only type and bookingStatus.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.Objects;

public class DcaSignalRContent implements Serializable {
  // Properties
  private String type;
  private String url;
  private String appointmentId;
  private DcaAppointmentBookStatus bookingStatus;
  private String doctorId;

  /**
   * Only the factory sets this to true; any other instance keeps false, and there is no setter.
   */
  private boolean isEmulated = false;

  // Utility Methods
  public static DcaSignalRContent createMessageFromAppointmentInProgress(DcaAppointment appointment) {
    DcaSignalRContent result = new DcaSignalRContent();
    result.appointmentId = appointment.getId();
    result.bookingStatus = appointment.getBookingStatus();
    result.doctorId = appointment.getDoctorId();
    // url is never set here and stays null.
    result.isEmulated = true;

    // The type stays this empty string when the appointment is neither in progress nor due, or is
    // in progress but matches none of the three branches, e.g. not joinable, not phone, not video.
    String type = "";
    if (appointment.isInProgress()) {
      // Joinable video is tested first, so an in-progress joinable video appointment gets
      // "AppointmentMovedToInProgress"; a non-joinable video one falls through to
      // "AppointmentMovedToVideoView".
      if (appointment.isJoinable() && appointment.isCurrentTypeVideo()) {
        type = "AppointmentMovedToInProgress";
      } else if (appointment.isCurrentTypePhone()) {
        type = "AppointmentMovedToPhoneView";
      } else if (appointment.isCurrentTypeVideo()) {
        type = "AppointmentMovedToVideoView";
      }
    } else if (appointment.isDue()) {
      type = "AppointmentMovedToDue";
    }

    result.type = type;

    return result;
  }

  // Equals and hashcode
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means an instance of a subclass never equals an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) return false;
    DcaSignalRContent that = (DcaSignalRContent) o;
    // Booking status is compared by reference with ==, the other fields null-safely with
    // Objects.equals.
    return Objects.equals(getType(), that.getType()) &&
            Objects.equals(getUrl(), that.getUrl()) &&
            Objects.equals(getAppointmentId(), that.getAppointmentId()) &&
            getBookingStatus() == that.getBookingStatus() &&
            Objects.equals(getDoctorId(), that.getDoctorId());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getType(), getUrl(), getAppointmentId(), getBookingStatus(), getDoctorId());
  }

  // Getters & Setters
  public String getAppointmentId() {
    return appointmentId;
  }

  public DcaAppointmentBookStatus getBookingStatus() {
    return bookingStatus;
  }

  public String getDoctorId() {
    return doctorId;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public boolean isAppointmentInProgress() {
    // Null-safe: a null booking status just yields false.
    return bookingStatus == DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS;
  }

  public boolean isAppointmentMovedToCompleteNotes() {
    // Needs type to be non-null. The factory always sets it, possibly to an empty string, which
    // gives false.
    return type.equalsIgnoreCase("AppointmentMovedToCompleteNotes");
  }

  public boolean isAppointmentMovedToVideo() {
    return type.equalsIgnoreCase("AppointmentMovedToVideoView");
  }

  public boolean isEmulated() {
    return isEmulated;
  }

  public void setAppointmentId(String appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setBookingStatus(DcaAppointmentBookStatus bookingStatus) {
    this.bookingStatus = bookingStatus;
  }

  public void setDoctorId(String doctorId) {
    this.doctorId = doctorId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  // Utility Methods

  @Override
  public String toString() {
    return "DcaSignalRContent{" +
            "type='" + type + '\'' +
            ", url='" + url + '\'' +
            ", appointmentId='" + appointmentId + '\'' +
            ", bookingStatus=" + bookingStatus +
            ", doctorId='" + doctorId + '\'' +
            '}';
  }
}
