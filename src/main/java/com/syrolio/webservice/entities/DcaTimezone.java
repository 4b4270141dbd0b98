/*
 * Holds a timezone record with getters and setters whose names differ from the fields: the
 * timezone id and name accessors read and write the id and name fields.
 */
package com.syrolio.webservice.entities;

public class DcaTimezone {
  /**
   * Fixed id for the London timezone, kept as a public constant.
   */
  public static final String LONDON_TIMEZONE_ID = "81eaea23-002f-e611-80e6-5065f38bd3b1";

  // Properties
  private String countryId;
  private String id;
  private String isoCode;
  private String name;

  // Default Values
  public DcaTimezone() {
    // Fields already default to null, so these assignments only make the unset state explicit.
    countryId = null;
    isoCode = null;
  }

  // Getters & Setters
  public String getCountryId() {
    return countryId;
  }

  public String getIsoCode() {
    return isoCode;
  }

  public String getTimezoneId() {
    return id;
  }

  public String getTimezoneName() {
    return name;
  }

  public void setCountryId(String countryId) {
    this.countryId = countryId;
  }

  public void setIsoCode(String isoCode) {
    this.isoCode = isoCode;
  }

  public void setTimezoneId(String id) {
    this.id = id;
  }

  public void setTimezoneName(String name) {
    this.name = name;
  }
}
