/*
 * Serializable bean for one referral consent. It holds the ConsentValue answer, the confirmation
 * and declining texts, help and info-box content, the referral, doctor and diagnostic order it
 * relates to, and its creation and consent dates. Every member is a plain field accessor.
 * DcaAppointmentDetails keeps a list of these and uses it for hasAnyReferralConsents.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaAppointmentReferralConsent implements Serializable {

  /**
   * Null until set; no default answer is assigned here.
   */
  private ConsentValue consent;
  private String consentConfirmationText;
  private String consentDecliningText;
  private String consentId;
  /**
   * Uses the same DcaReferralType as DcaAppointmentDoctorReferral, but the only link from a
   * consent to a referral here is the referralId string.
   */
  private DcaReferralType consentReferralType;
  /**
   * Both dates stay raw strings; nothing here parses or checks their format.
   */
  private String consentedOn;
  private String creationDate;
  private String diagnosticOrderId;
  private String doctorId;
  private String doctorName;
  /**
   * Primitive, so false when never set; it is read through hasReferralApprovalRequest rather than
   * a get accessor.
   */
  private boolean hasReferralApprovalRequest;
  /**
   * Help content is stored both as a structured DcaConsentHelpInfo and as plain text; the two are
   * set independently, and nothing here keeps them consistent.
   */
  private DcaConsentHelpInfo helpInfo;
  private String helpInfoText;
  private String infoBoxText;
  private String referralId;
  private String specialistReferralName;

  public ConsentValue getConsent() {
    return this.consent;
  }

  public String getConsentConfirmationText() {
    return this.consentConfirmationText;
  }

  public String getConsentDecliningText() {
    return this.consentDecliningText;
  }

  public String getConsentId() {
    return this.consentId;
  }

  public DcaReferralType getConsentReferralType() {
    return this.consentReferralType;
  }

  public String getConsentedOn() {
    return this.consentedOn;
  }

  public String getCreationDate() {
    return this.creationDate;
  }

  public String getDiagnosticOrderId() {
    return this.diagnosticOrderId;
  }

  public String getDoctorId() {
    return this.doctorId;
  }

  public String getDoctorName() {
    return this.doctorName;
  }

  public DcaConsentHelpInfo getHelpInfo() {
    return this.helpInfo;
  }

  public String getHelpInfoText() {
    return this.helpInfoText;
  }

  public String getInfoBoxText() {
    return this.infoBoxText;
  }

  public String getReferralId() {
    return this.referralId;
  }

  public String getSpecialistReferralName() {
    return this.specialistReferralName;
  }

  public boolean hasReferralApprovalRequest() {
    return this.hasReferralApprovalRequest;
  }

  public void setConsent(ConsentValue consent) {
    this.consent = consent;
  }

  public void setConsentConfirmationText(String consentConfirmationText) {
    this.consentConfirmationText = consentConfirmationText;
  }

  public void setConsentDecliningText(String consentDecliningText) {
    this.consentDecliningText = consentDecliningText;
  }

  public void setConsentId(String consentId) {
    this.consentId = consentId;
  }

  public void setConsentReferralType(DcaReferralType consentReferralType) {
    this.consentReferralType = consentReferralType;
  }

  public void setConsentedOn(String consentedOn) {
    this.consentedOn = consentedOn;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public void setDiagnosticOrderId(String diagnosticOrderId) {
    this.diagnosticOrderId = diagnosticOrderId;
  }

  public void setDoctorId(String doctorId) {
    this.doctorId = doctorId;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public void setHasReferralApprovalRequest(boolean hasReferralApprovalRequest) {
    this.hasReferralApprovalRequest = hasReferralApprovalRequest;
  }

  public void setHelpInfo(DcaConsentHelpInfo helpInfo) {
    this.helpInfo = helpInfo;
  }

  public void setHelpInfoText(String helpInfoText) {
    this.helpInfoText = helpInfoText;
  }

  public void setInfoBoxText(String infoBoxText) {
    this.infoBoxText = infoBoxText;
  }

  public void setReferralId(String referralId) {
    this.referralId = referralId;
  }

  public void setSpecialistReferralName(String specialistReferralName) {
    this.specialistReferralName = specialistReferralName;
  }

}
