/*
 * Holds the updated terms text as a single string, stored and returned unchanged.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaUpdatedTermsAndConditions implements Serializable {
    // Properties
    private String text;

    // Getters & Setters
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
