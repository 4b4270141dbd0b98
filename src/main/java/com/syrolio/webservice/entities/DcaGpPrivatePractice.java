/*
 * Holds a practice's name, address, postcode and code as private strings with getters and setters.
 * Each setter stores its value unchanged, and every field stays null until set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaGpPrivatePractice implements Serializable {
    // Properties
    private String name;
    private String address;
    private String postcode;
    /**
     * Written and read last by the Parcelable wrapper.
     */
    private String code;

    // Getters & Setters
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
