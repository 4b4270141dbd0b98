/*
 * Describes an activation code. It adds brand, payment, language, logo, source-system, code-type
 * and public-health fields to those inherited from DcaPlan. It is Serializable so it can be passed
 * whole. Only the source system name, code type and public-health flag have setters here; the
 * other fields have only getters.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class ActivationCodeInformation extends DcaPlan implements Serializable {

  private String brandAccountSimpleName;
  private String brandId;
  private boolean requiresPayment;
  private String languagePreferenceId;
  private String logoUrl;
  private String externalSourceSystemName;
  /**
   * Null until filled; its values map to numeric strings as declared in ActivationCodeType.
   */
  private ActivationCodeType codeType;
  private boolean isPublicHealthPatient;

  public String getBrandAccountSimpleName() {
    return brandAccountSimpleName;
  }

  public String getBrandId() {
    return brandId;
  }

  /**
   * Returns false when the field was never filled.
   */
  public boolean requiresPayment() {
    return requiresPayment;
  }

  public String getLanguagePreferenceId() {
    return languagePreferenceId;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public String getExternalSourceSystemName() {
    return externalSourceSystemName;
  }

  public void setExternalSourceSystemName(String externalSourceSystemName) {
    this.externalSourceSystemName = externalSourceSystemName;
  }

  public ActivationCodeType getCodeType() {
    return codeType;
  }

  public void setCodeType(ActivationCodeType codeType) {
    this.codeType = codeType;
  }

  public boolean isPublicHealthPatient() {
    return isPublicHealthPatient;
  }

  public void setPublicHealthPatient(boolean publicHealthPatient) {
    isPublicHealthPatient = publicHealthPatient;
  }
}
