package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

import app.lifecycle.NavigationKt;
import app.booking2.DateUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class DcaAppointmentSlot
       implements Serializable, Comparable<DcaAppointmentSlot> {

  private String start = null;
  private String end = null;

  /**
   * Gson reads and writes this field under the JSON key "doctorEquipmentId", not "doctorId".
   */
  @SerializedName("doctorEquipmentId")
  private String doctorId = null;

  private boolean isBeingRescheduled;

  /**
   * Only start and doctor id count; end time and the reschedule flag are ignored, so slots
   * differing only in those are equal. hashCode must use the same two fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DcaAppointmentSlot that = (DcaAppointmentSlot) o;
    return Objects.equals(getStart(), that.getStart())
             && Objects.equals(getDoctorId(), that.getDoctorId());
  }

  /**
   *
   * Get the doctor id.
   *
   * @return The doctor id.
   *
   */
  public String getDoctorId() {
    return this.doctorId;
  }

  /**
   *
   * Get the end time of the slot.
   *
   * @return The end time.
   *
   */
  public String getEndTime() {
    return this.end;
  }

  /**
   *
   * Getter for the start date.
   *
   * @return  The start date.
   *
   */

  public String getStart() { return this.start; }

  public String getStartDateWithoutTimezone() {
    return DateUtils.trimTimezone(getStart());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getStart(), getDoctorId());
  }


  public boolean isBeingRescheduled() { return isBeingRescheduled; }

  /**
   *
   * Check if this slot starts on the same day as the specified time.
   * @param slotStartDate The time in milliseconds.
   * @return True if the start is set and falls on the same year and day of year as the specified time.
   *
   */
  public boolean isStartEqualTo(long slotStartDate) {

    // A null or empty start returns false before any parsing.
    if (NavigationKt.isNullOrEmpty(getStart())) { return false; }

    Date d1 = new Date(slotStartDate);
    Date d2 = DateUtils.parseIsoDateTimeZ(getStart());

    // Both instants are read in the default time zone, so the same-day result depends on the
    // device zone.
    Calendar cal1 = Calendar.getInstance();
    Calendar cal2 = Calendar.getInstance();

    cal1.setTime(d1);
    cal2.setTime(d2);
    return  cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
              cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

  }

  public void setBeingRescheduled(boolean beingRescheduled) {
    isBeingRescheduled = beingRescheduled;
  }

  /**
   *
   * Setter for the doctor id.
   *
   * @param doctorId  The doctor id.
   *
   */
  public void setDoctorId(String doctorId) {
    this.doctorId = doctorId;
  }

  /**
   *
   * Setter for the end time.
   *
   * @param end  The end time.
   *
   */
  public void setEndTime(String end) {
    this.end = end;
  }

  /**
   *
   * Setter for the start date.
   *
   * @param start The start date.
   *
   */
  public void setStart(String start) {
    this.start = start;
  }

  /**
   * Orders by parsed start only, so slots of different doctors at the same start compare as 0
   * although equals treats them as different.
   */
  @Override
  public int compareTo( DcaAppointmentSlot other ) {
    Date thisStartDate, otherStartDate;

    thisStartDate = DateUtils.parseIsoDateTimeZ( this.start );
    otherStartDate = DateUtils.parseIsoDateTimeZ( other.start ) ;

    return thisStartDate.compareTo( otherStartDate );
  }

}
