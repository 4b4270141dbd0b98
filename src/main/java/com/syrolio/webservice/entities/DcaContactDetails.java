/*
 * Holds the contact details the profile form sends as private fields with getters and setters that
 * store them unchanged and check nothing. Title and gender are numeric codes; country and phone
 * prefix are string ids.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Body of the contact details update of the profile completion.
 */
public class DcaContactDetails implements Serializable {
    // Properties
    private int title;
    /**
     * Defaults to 0 when unset, so an unset gender can't be told apart from code 0.
     */
    private int gender;
    /**
     * Stored as the caller formats it; no date parsing happens here.
     */
    private String dateOfBirth;
    private String addressLine1;
    private String city;
    private String postCode;
    private String countryId;
    private String mobilePhone;
    /**
     * Kept apart from mobilePhone; the number and its prefix id go in separate fields.
     */
    private String mobilePhonePrefixId;

    // Getters & Setters
    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhonePrefixId() {
        return mobilePhonePrefixId;
    }

    public void setMobilePhonePrefixId(String mobilePhonePrefixId) {
        this.mobilePhonePrefixId = mobilePhonePrefixId;
    }
}
