/*
 * Holds two texts, the terms and conditions text and a separate UK jurisdiction text, with plain
 * getters and setters and no checks; either may be null until set.
 */
package com.syrolio.webservice.entities;

public class DcaTermsAndConditions {
  // Properties
  private String termsAndConditionsText;
  private String ukJurisdictionText;

  // Getters & Setters
  public String getTermsAndConditionsText() {
    return termsAndConditionsText;
  }

  public String getUkJurisdictionText() {
    return ukJurisdictionText;
  }

  public void setTermsAndConditionsText(String termsAndConditionsText) {
    this.termsAndConditionsText = termsAndConditionsText;
  }

  public void setUkJurisdictionText(String ukJurisdictionText) {
    this.ukJurisdictionText = ukJurisdictionText;
  }
}
