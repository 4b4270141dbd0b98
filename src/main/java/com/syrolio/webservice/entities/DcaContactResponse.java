/*
 * Result of a contact operation, made up of a success flag, the contact, and a list of validation
 * errors.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

public class DcaContactResponse {

    /**
     * These defaults mean a new instance reports failure, with no contact and a null rather than
     * empty error list, so callers must check errors for null.
     */
    private DcaContact contact = null;
    private ArrayList<DcaValidationError> errors = null;
    private boolean success = false;

    public DcaContact getContact() {
        return this.contact;
    }

    public ArrayList<DcaValidationError> getErrors() {
        return this.errors;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setContact(final DcaContact contact) {
        this.contact = contact;
    }

    public void setErrors(final ArrayList<DcaValidationError> errors) {
        this.errors = errors;
    }

    public void setSuccess(final boolean success) {
        this.success = success;
    }

}
