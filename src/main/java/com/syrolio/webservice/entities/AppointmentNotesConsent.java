/*
 * Consent state for one appointment's notes, plus the texts for an info box, a confirmation
 * dialog, a declining dialog and an information overlay. It is Serializable so it can be passed
 * whole. hasDecisionChangingPeriodExpired has no setter here.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class AppointmentNotesConsent implements Serializable {
  private String appointmentId;
  private String consentId;
  private ConsentValue consent;
  /**
   * Boxed, so it can be null before it is filled; see its getter for the consequence.
   */
  private Boolean hasDecisionChangingPeriodExpired;
  private String infoBoxText;
  private String confirmationDialogText;
  private String informationOverlayText;
  private String decliningDialogText;

  public String getAppointmentId() {
    return this.appointmentId;
  }

  public String getConfirmationDialogText() {
    return this.confirmationDialogText;
  }

  public ConsentValue getConsent() {
    return this.consent;
  }

  public String getConsentId() {
    return this.consentId;
  }

  public String getDecliningDialogText() {
    return this.decliningDialogText;
  }

  /**
   * Unboxes the field, so it throws NullPointerException if the value was never filled; call it
   * only once the field is present.
   */
  public boolean getHasDecisionChangingPeriodExpired() {
    return this.hasDecisionChangingPeriodExpired.booleanValue();
  }

  public String getInfoBoxText() {
    return this.infoBoxText;
  }

  public String getInformationOverlayText() {
    return this.informationOverlayText;
  }

  public void setAppointmentId(String appointmentId) {
    this.appointmentId = appointmentId;
  }

  public void setConfirmationDialogText(String confirmationDialogText) {
    this.confirmationDialogText = confirmationDialogText;
  }

  public void setConsent(ConsentValue consent) {
    this.consent = consent;
  }

  public void setConsentId(String consentId) {
    this.consentId = consentId;
  }

  public void setDecliningDialogText(String decliningDialogText) {
    this.decliningDialogText = decliningDialogText;
  }

  public void setInfoBoxText(String infoBoxText) {
    this.infoBoxText = infoBoxText;
  }

  public void setInformationOverlayText(String informationOverlayText) {
    this.informationOverlayText = informationOverlayText;
  }
}
