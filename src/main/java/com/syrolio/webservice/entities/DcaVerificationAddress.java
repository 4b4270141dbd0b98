/*
 * Holds an address split into house number, street name, second line, city, postcode and country
 * id. All six fields are final and are set once in the constructor, so an instance cannot change
 * after it is built.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaVerificationAddress implements Serializable {

    private final String houseNumber;
    private final String streetName;
    private final String addressLine2;
    private final String city;
    private final String postcode;
    private final String countryId;

    public DcaVerificationAddress(String houseNumber, String streetName, String addressLine2, String city, String postcode, String countryId) {
        this.houseNumber = houseNumber;
        this.streetName = streetName;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.postcode = postcode;
        this.countryId = countryId;
    }

    /**
     * Returns a new instance with every field set to an empty string instead of null, so none of
     * its getters return null.
     */
    public static DcaVerificationAddress empty() {
        return new DcaVerificationAddress("", "", "", "", "", "");
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStreetName() {
        return streetName;
    }
}
