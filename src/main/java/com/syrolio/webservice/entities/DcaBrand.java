/*
 * Brand settings holding only a terms and conditions link as a string, with a getter and a setter.
 */
package com.syrolio.webservice.entities;

public class DcaBrand {
    private String termsAndConditionsLink;

    public String getTermsAndConditionsLink() {
        return termsAndConditionsLink;
    }

    public void setTermsAndConditionsLink(String termsAndConditionsLink) {
        this.termsAndConditionsLink = termsAndConditionsLink;
    }
}
