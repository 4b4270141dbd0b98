package com.syrolio.webservice.entities;

import app.lifecycle.NavigationKt;

import java.io.Serializable;

public class DcaAddress implements Serializable {

  private String addressLine1;
  private String addressLine2;
  private String city;
  private String postcode;
  private String countryId;
  private String phoneNumber;

  public String getAddressLine1() {
    return addressLine1;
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

  public String getFullAddress() {
    return String.format("%s%s, %s, %s", getAddressLine1(), NavigationKt.isNullOrEmpty(getAddressLine2()) ? "" : ", " + getAddressLine2(), getCity(), getPostcode());
  }

  /**
   * countryName is appended as given; countryId is not used here, so the caller supplies the name.
   */
  public String getFullAddressWithCountry(String countryName) {
    return String.format("%s%s, %s, %s, %s", getAddressLine1(), NavigationKt.isNullOrEmpty(getAddressLine2()) ? "" : ", " + getAddressLine2(), getCity(), getPostcode(), countryName);
  }

  /**
   * The phone number goes last and prints as "null" when unset.
   */
  public String getFullAddressWithPhone() {
    return String.format("%s%s, %s, %s, %s", getAddressLine1(), NavigationKt.isNullOrEmpty(getAddressLine2()) ? "" : ", " + getAddressLine2(), getCity(), getPostcode(), getPhoneNumber());
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getPostcode() {
    return postcode;
  }

  /**
   * All fields start null with this constructor.
   */
  public DcaAddress() {}

  public DcaAddress(String addressLine1, String addressLine2, String city, String postcode, String countryId, String phoneNumber) {
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.postcode = postcode;
    this.countryId = countryId;
    this.phoneNumber = phoneNumber;
  }

  public void setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
  }

  public void setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountryId(String countryId) {
    this.countryId = countryId;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }
}
