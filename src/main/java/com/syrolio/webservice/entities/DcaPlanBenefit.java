/*
 * Holds a benefit's name, HTML text and type text as private strings with plain accessors. Each is
 * stored unchanged, so callers must render the text as HTML.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * One benefit of the member's plan; text holds HTML.
 */
public class DcaPlanBenefit implements Serializable {
    // Properties
    private String name;
    private String text;
    /**
     * Kept separate from name and returned as stored.
     */
    private String typeText;

    // Getters & Setters
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
