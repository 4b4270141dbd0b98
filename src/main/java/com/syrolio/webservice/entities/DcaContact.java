/*
 * Holds one contact of a patient with its phone details, all kept as strings. createEmptyContact
 * returns an instance whose every field is an empty string instead of null. phoneNumberExists
 * reports whether both the prefix text and the number are non-empty.
 */
package com.syrolio.webservice.entities;

import app.lifecycle.NavigationKt;

import java.io.Serializable;

/**
 * A contact person of a patient
 */
public class DcaContact implements Serializable {
    private String id;
    private String name;
    private String patientId;
    private String phoneNumber;
    private String phonePrefix;
    private String phonePrefixId;

    /**
     * Each call makes a new object, so callers may change the result freely.
     */
    public static DcaContact createEmptyContact() {
        final DcaContact contact = new DcaContact();

        contact.setAllEmptyValues();

        return contact;
    }

    /**
     * Sets all six fields, so no getter on the result returns null.
     */
    private void setAllEmptyValues() {
        this.id = "";
        this.patientId = "";
        this.name = "";
        this.phoneNumber = "";
        this.phonePrefix = "";
        this.phonePrefixId = "";
    }

    public String getContactId() {
        return this.id;
    }

    public String getContactName() {
        return this.name;
    }

    public String getContactPhoneNumber() {
        return this.phoneNumber;
    }

    public String getContactPhoneNumberPrefix() {
        return this.phonePrefix;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPhonePrefixId() {
        return this.phonePrefixId;
    }

    /**
     * Checks the prefix text and the number but not phonePrefixId. A contact with a prefix id but
     * no prefix text therefore still counts as having no number.
     */
    public boolean phoneNumberExists() {
        return NavigationKt.isNotNullOrEmpty(this.phonePrefix) && NavigationKt.isNotNullOrEmpty(this.phoneNumber);
    }

    public void setContactId(final String contactId) {
        this.id = contactId;
    }

    public void setContactName(final String contactName) {
        this.name = contactName;
    }

    public void setContactPhoneNumber(final String contactPhoneNumber) {
        this.phoneNumber = contactPhoneNumber;
    }

    public void setContactPhoneNumberPrefix(final String contactPhoneNumberPrefix) {
        this.phonePrefix = contactPhoneNumberPrefix;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPhonePrefixId(final String phonePrefixId) {
        this.phonePrefixId = phonePrefixId;
    }

}
