/*
 * Wraps a single registration id string, stored unchanged and null until set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class GsonRegistrationId implements Serializable {
    // Properties
    private String registrationId;

    // Getters & Setters
    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
