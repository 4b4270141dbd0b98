/*
 * Warning text for a dependent, with a flag saying whether to show it; both are read-only here.
 */
package com.syrolio.webservice.entities;

/**
 * Represents warning for Dependent.
 */
public class DcaDependentWarning {

    private String warningText;

    private boolean shouldDisplayWarning;

    public String getWarningText() {
        return warningText;
    }

    public boolean isShouldDisplayWarning() {
        return shouldDisplayWarning;
    }
}
