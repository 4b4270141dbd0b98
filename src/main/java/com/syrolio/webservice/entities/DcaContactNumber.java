/*
 * Serializable holder for a phone number split into an international code and the local number.
 * Both are strings that can be set and read independently.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaContactNumber implements Serializable {

    private String internationalCode;
    private String phoneNumber;

    public String getInternationalCode() {
        return internationalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setInternationalCode(final String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
