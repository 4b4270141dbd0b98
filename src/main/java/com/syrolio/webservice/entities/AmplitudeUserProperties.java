/*
 * Holds analytics user properties that Gson maps to snake_case keys through @SerializedName, so
 * the Java field names can change without changing the JSON. Dates are plain strings. The
 * appointment count and the demo flag are boxed, so they can be null, and Gson leaves null fields
 * out by default.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmplitudeUserProperties implements Serializable {

  @SerializedName("user_type")
  private String userType;

  /**
   * The Java name differs from the key: userReferenceNumber is written as dca_reference_number.
   */
  @SerializedName("dca_reference_number")
  private String userReferenceNumber;

  @SerializedName("member_type")
  private String memberType;

  /**
   * No parsing happens here, so the dates carry whatever format callers put in.
   */
  @SerializedName("last_login_date")
  private String lastLoginDate;

  @SerializedName("last_appointment_date")
  private String lastAppointmentDate;

  /**
   * The key uses the singular "appointment" while the Java name uses the plural.
   */
  @SerializedName("previous_appointment_count")
  private Integer previousAppointmentsCount;

  /**
   * A null value means not set and, by Gson's default, is left out of the output.
   */
  @SerializedName("is_demo")
  private Boolean isDemo;

  @SerializedName("created_at")
  private String createdAt;

  public String getCreatedAt() {
    return createdAt;
  }

  public Boolean getIsDemo() {
    return isDemo;
  }

  public String getLastAppointmentDate() {
    return lastAppointmentDate;
  }

  public String getLastLoginDate() {
    return lastLoginDate;
  }

  public String getMemberType() {
    return memberType;
  }

  public Integer getPreviousAppointmentsCount() {
    return previousAppointmentsCount;
  }

  public String getUserReferenceNumber() {
    return userReferenceNumber;
  }

  public String getUserType() {
    return userType;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setIsDemo(Boolean demo) {
    isDemo = demo;
  }

  public void setLastAppointmentDate(String lastAppointmentDate) {
    this.lastAppointmentDate = lastAppointmentDate;
  }

  public void setLastLoginDate(String lastLoginDate) {
    this.lastLoginDate = lastLoginDate;
  }

  public void setMemberType(String memberType) {
    this.memberType = memberType;
  }

  public void setPreviousAppointmentsCount(Integer previousAppointmentsCount) {
    this.previousAppointmentsCount = previousAppointmentsCount;
  }

  public void setUserReferenceNumber(String userReferenceNumber) {
    this.userReferenceNumber = userReferenceNumber;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

}
