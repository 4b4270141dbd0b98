/*
 * Holds a phone prefix id and a phone number. Both are fixed at construction, because the class
 * has no setters.
 */
package com.syrolio.webservice.entities;

/*
    The mobile phone details used to request a one-time password.
     */
public class DcaRequestOtp {
    /**
     * The prefix is an id string kept apart from the number. Nothing here joins or validates the
     * two.
     */
    private String mobilePhonePrefixId;
    private String mobilePhoneNumber;

    public DcaRequestOtp(String mobilePhonePrefixId, String mobilePhoneNumber) {
        this.mobilePhonePrefixId = mobilePhonePrefixId;
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getMobilePhonePrefixId() {
        return mobilePhonePrefixId;
    }
}
