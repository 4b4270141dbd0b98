/*
 * Wraps one string, the full name with title, behind a plain getter and setter.
 */
package com.syrolio.webservice.entities;

public class GsonDoctorName {

    private String fullNameWithTitle;

    public String getFullNameWithTitle() {
        return fullNameWithTitle;
    }

    public void setFullNameWithTitle(String fullNameWithTitle) {
        this.fullNameWithTitle = fullNameWithTitle;
    }
}
