package com.syrolio.webservice.entities;

/*
    The terms and conditions text, the UK jurisdiction text and the link to the terms and conditions shown at sign-up.
     */
public class DcaSignUpTermsAndConditions {
    private String termsAndConditions;
    private String ukJurisdiction;
    private String termsAndConditionsUrl;

    /**
     * Sets all three texts. The no-arg constructor leaves them all null.
     */
    public DcaSignUpTermsAndConditions(String termsAndConditions, String ukJurisdiction, String termsAndConditionsUrl) {
        this.termsAndConditions = termsAndConditions;
        this.ukJurisdiction = ukJurisdiction;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public DcaSignUpTermsAndConditions() {
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public String getUkJurisdiction() {
        return ukJurisdiction;
    }

    /**
     * Only the URL has a setter, so the terms and jurisdiction texts keep whatever the constructor
     * gave them.
     */
    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }
}
