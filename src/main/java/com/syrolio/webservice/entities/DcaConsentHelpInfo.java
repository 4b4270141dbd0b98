package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * An information of the help which is shown before you need to fill the consent screen
 */
public class DcaConsentHelpInfo implements Serializable {
    /**
     * All three fields are Strings and stay null until a setter runs.
     */
    private String body;
    private String notes;
    private String title;

    public String getBody() {
        return this.body;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
