/*
 * Adds a read-only email, with no setter, to the inherited response result.
 */
package com.syrolio.webservice.entities;

public class DcaVerifyDateOfBirthResponse extends DcaResponseResult {

    private String email;

    public String getEmail() {
        return email;
    }
}
