/*
 * A serializable bean of three strings, each null until its setter runs; the getters return
 * whatever was last set, with no check on form or content, so an empty or malformed postcode is
 * kept as given.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * The pharmacy a prescription was sent to.
 */
public class RequestedPharmacy implements Serializable {
    // Properties
    private String tradingName;
    private String address;
    private String postcode;

    // Getters & Setters
    public String getTradingName() {
        return tradingName;
    }

    public void setTradingName(String tradingName) {
        this.tradingName = tradingName;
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
}
