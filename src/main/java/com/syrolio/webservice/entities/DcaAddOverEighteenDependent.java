/*
 * Holds the request values in private fields, each with a getter and setter that store and return
 * them unchanged, with no checks. Callers must supply a valid title id and a birth date string in
 * the format the server expects.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Body of the request that adds a family member aged 18 or over.
 */
public class DcaAddOverEighteenDependent implements Serializable {
    // Properties
    private int titleId;
    /**
     * Each name string is sent as given; an unset one stays null.
     */
    private String firstName;
    private String lastName;
    private String birthDate;
    private String email;

    // Getters & Setters
    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
