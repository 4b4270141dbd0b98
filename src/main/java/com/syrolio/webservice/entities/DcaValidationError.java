/*
 * Describes one validation failure as a field name, a message and a list of numeric codes, all
 * null until set.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

public class DcaValidationError {

    private String fieldName = null;
    private String errorMessage = null;
    private ArrayList<Integer> errorsCodes;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored list itself, so changing it changes this error's codes.
     */
    public ArrayList<Integer> getErrorsCodes() {
        return errorsCodes;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorsCodes(ArrayList<Integer> errorsCodes) {
        this.errorsCodes = errorsCodes;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
