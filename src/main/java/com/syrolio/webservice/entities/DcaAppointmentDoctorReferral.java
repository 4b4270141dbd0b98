/*
 * Abstract Serializable bean for the fields shared by doctor-issued referrals: type, referral and
 * doctor ids, benefit and doctor names, creation date, download link, an index and a downloadable
 * flag. Each member is a plain getter or setter, and subclasses reuse them.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public abstract class DcaAppointmentDoctorReferral implements Serializable {

  private DcaReferralType referralType;
  private String referralId;
  private String benefitName;
  private String creationDate;
  /**
   * DcaAppointmentDetails.getGpReferralId returns this value for the appointment's GP referral.
   */
  private String doctorId;
  private String doctorName;
  private String downloadUrl;
  /**
   * Primitive fields, so a referral never given these values reads index 0 and not downloadable;
   * nothing here ties the flag to downloadUrl being set.
   */
  private int index;
  private boolean isDownloadable;

  public String getBenefitName() {
    return this.benefitName;
  }

  public String getCreationDate() {
    return this.creationDate;
  }

  public String getDoctorId() {
    return this.doctorId;
  }

  public String getDoctorName() {
    return this.doctorName;
  }

  public String getDownloadUrl() {
    return this.downloadUrl;
  }

  public int getIndex() {
    return this.index;
  }

  public String getReferralId() {
    return this.referralId;
  }

  public DcaReferralType getReferralType() {
    return this.referralType;
  }

  public boolean isDownloadable() {
    return this.isDownloadable;
  }

  public void setBenefitName(String benefitName) {
    this.benefitName = benefitName;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public void setDoctorId(String id) {
    this.doctorId = id;
  }

  public void setDoctorName(String name) {
    this.doctorName = name;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setDownloadable(boolean isDownloadable) {
    this.isDownloadable = isDownloadable;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setReferralId(String id) {
    this.referralId = id;
  }

  public void setReferralType(DcaReferralType type) {
    this.referralType = type;
  }

}
