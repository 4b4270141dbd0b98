package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Body of the activation code reminder request.
 */
public class DcaActivationCodeReminder implements Serializable {
    // Properties
    private String email;

    // Getters & Setters
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
