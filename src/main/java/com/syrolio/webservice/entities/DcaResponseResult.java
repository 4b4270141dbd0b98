/*
 * Reports whether a request succeeded, together with a list of validation errors, both filled
 * through setters.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

/*
    The success flag and validation errors returned for a request.
     */
public class DcaResponseResult {
    /**
     * Defaults to false, so a result whose flag was never set reads as a failure.
     */
    private boolean success = false;
    /**
     * Stays null, not an empty list, until setErrors is called, so callers must check for null
     * before iterating.
     */
    private ArrayList<DcaValidationError> errors = null;

    public ArrayList<DcaValidationError> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrors(ArrayList<DcaValidationError> errors) {
        this.errors = errors;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
