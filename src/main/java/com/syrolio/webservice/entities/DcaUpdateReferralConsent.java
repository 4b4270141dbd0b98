/*
 * Holds a referral consent update: the referral and consent ids, the consent value and a preferred
 * postcode, with plain getters and setters. Because the class is Serializable, Java serialization
 * of an instance whose consent is set also needs ConsentValue to be serializable.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaUpdateReferralConsent implements Serializable {
  // Properties
  private ConsentValue consent;
  private String consentId;
  private String preferredPostcode;
  private String referralId;

  // Getters & setter
  public ConsentValue getConsent() {
    return consent;
  }

  public String getConsentId() {
    return consentId;
  }

  public String getPreferredPostcode() {
    return preferredPostcode;
  }

  public String getReferralId() {
    return referralId;
  }

  public void setConsent(ConsentValue consent) {
    this.consent = consent;
  }

  public void setConsentId(String consentId) {
    this.consentId = consentId;
  }

  public void setPreferredPostcode(String preferredPostcode) {
    this.preferredPostcode = preferredPostcode;
  }

  public void setReferralId(String referralId) {
    this.referralId = referralId;
  }
}
