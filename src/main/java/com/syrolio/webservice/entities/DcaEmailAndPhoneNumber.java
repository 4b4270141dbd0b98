/*
 * Holds an email address, a mobile number and another phone number, each phone with a prefix text
 * and a prefix id. It also holds a password and a verified flag. setPasswordVerified stores the
 * password and marks it verified in one call, while setPassword leaves the flag unchanged.
 */
package com.syrolio.webservice.entities;

public class DcaEmailAndPhoneNumber {
    private String email;
    /**
     * Starts false and is set true only by setPasswordVerified; no method here clears it.
     */
    private boolean isPasswordVerified;
    private String mobilePhone;
    private String mobilePhonePrefix;
    private String mobilePhonePrefixId;
    private String otherPhone;
    private String otherPhonePrefix;
    private String otherPhonePrefixId;
    private String password;

    public String getEmail() {
        return this.email;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public String getMobilePhonePrefix() {
        return this.mobilePhonePrefix;
    }

    public String getMobilePhonePrefixId() {
        return this.mobilePhonePrefixId;
    }

    public String getOtherPhone() {
        return this.otherPhone;
    }

    public String getOtherPhonePrefix() {
        return this.otherPhonePrefix;
    }

    public String getOtherPhonePrefixId() {
        return this.otherPhonePrefixId;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isPasswordVerified() {
        return this.isPasswordVerified;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setMobilePhone(final String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMobilePhonePrefix(final String mobilePhonePrefix) {
        this.mobilePhonePrefix = mobilePhonePrefix;
    }

    public void setMobilePhonePrefixId(final String mobilePhonePrefixId) {
        this.mobilePhonePrefixId = mobilePhonePrefixId;
    }

    public void setOtherPhone(final String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setOtherPhonePrefix(final String otherPhonePrefix) {
        this.otherPhonePrefix = otherPhonePrefix;
    }

    public void setOtherPhonePrefixId(final String otherPhonePrefixId) {
        this.otherPhonePrefixId = otherPhonePrefixId;
    }

    /**
     * Changing the password here after verification leaves the flag true.
     */
    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Takes the password, not a boolean. The flag is set to true whatever value is passed, null
     * included.
     */
    public void setPasswordVerified(final String password) {
        this.password = password;
        this.isPasswordVerified = true;
    }

}
