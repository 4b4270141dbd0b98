/*
 * Holds an authentication token response read with Gson, where @SerializedName maps keys such as
 * "as:client_id", ".expires" and ".issued" onto fields. Most members are getters and setters. The
 * real work is in two static helpers that the instance methods delegate to: one splits the benefit
 * id string into an array, the other parses the expiry string as UTC and checks it against the
 * current time less a safety margin. isRoleDoctor compares the role without regard to case.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

import app.lifecycle.NavigationKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DcaToken {
  /**
   * Subtracted from the parsed expiry so a token counts as expired 12 seconds early: a stated
   * expiry of 10:00:00 stops being valid at 09:59:48.
   */
  public static final long TOKEN_EXPIRY_TIME_REDUCTION_IN_MILLISECONDS = 12000;

  // Properties
  private String access_token;
  private String activePolicyId;
  private String brandName;
  @SerializedName("as:client_id")
  private String clientId;
  private boolean demo;
  private String doctorServiceGroupId;
  @SerializedName(".expires")
  private String expiryDateStr;
  /**
   * Set to -1 by the constructor to mean unset; isValid never reads it and relies on expiryDateStr
   * alone.
   */
  private int expires_in;
  private boolean hasUsedCorporateActivationCode;
  private boolean hasUserGivenConsentToAnyNotification;
  private boolean healthTracking;
  @SerializedName(".issued")
  private String issuedDateStr;
  private String languageCode;
  private boolean acceptedTermsAndConditions;
  private boolean acceptedAnyTermsAndConditions;
  private int profileCompletionStatus;
  private String planBenefitIds;
  private boolean isPublicHealthPatient;
  private boolean isB2C;
  private String refresh_token;
  private String role;
  private String referenceNumber;
  private String timeZoneId;
  private String token_type;
  private String userId;
  private String userName;

  /**
   * Compared case-insensitively, so "doctor" and "DOCTOR" also match.
   */
  private final String DOCTOR_ROLE = "Doctor";

  // Default Values
  public DcaToken() {
    expires_in = -1;
  }

  // Utility Methods
  public boolean acceptedAnyTermsAndConditions() {
    return acceptedAnyTermsAndConditions;
  }

  public boolean acceptedTermsAndConditions() {
    return acceptedTermsAndConditions;
  }

  // Getters & Setters
  public String getAccessToken() {
    return access_token;
  }

  public String getActivePolicyId() {
    return activePolicyId;
  }

  public String getExpiryDateStr() {
    return expiryDateStr;
  }

  public int getExpiryTime() {
    return expires_in;
  }

  public String getIssuedDateStr() {
    return issuedDateStr;
  }

  public String[] getPlanBenefitIdArray() {
    // Delegates to the static splitter with the stored string, so a null or empty field gives an
    // empty array.
    return DcaToken.getPlanBenefitIdArray(getPlanBenefitIds());
  }

  public String getPlanBenefitIds() {
    return planBenefitIds;
  }

  public int getProfileCompletionStatus() {
    return profileCompletionStatus;
  }

  public String getReferenceNumber() {
    return referenceNumber;
  }

  public String getRefreshToken() {
    return refresh_token;
  }

  public String getRole() {
    return role;
  }

  @SuppressWarnings("unused")
  public boolean hasUsedCorprorateActivationCode() {
    return hasUsedCorporateActivationCode;
  }

  @SuppressWarnings("unused")
  public boolean hasUserGivenConsentToAnyNotification() {
    return hasUserGivenConsentToAnyNotification;
  }

  @SuppressWarnings("unused")
  public boolean isPublicHealthPatient() {
    return isPublicHealthPatient;
  }

  public boolean isRoleDoctor() {
    // A null or empty role returns false before equalsIgnoreCase can be called on it.
    if (NavigationKt.isNotNullOrEmpty(role))
      return role.equalsIgnoreCase(DOCTOR_ROLE);

    return false;
  }

  public boolean isValid() {
    // Validity depends only on the ".expires" string, not on expires_in or the issued date.
    return DcaToken.isValid(getExpiryDateStr());
  }

  @SuppressWarnings("unused")
  public void setAcceptedAnyTermsAndConditions(boolean acceptedAnyTermsAndConditions) {
    this.acceptedAnyTermsAndConditions = acceptedAnyTermsAndConditions;
  }

  @SuppressWarnings("unused")
  public void setAcceptedTermsAndConditions(boolean acceptedTermsAndConditions) {
    this.acceptedTermsAndConditions = acceptedTermsAndConditions;
  }

  public void setAccessToken(String token) {
    access_token = token;
  }

  @SuppressWarnings("unused")
  public void setActivePolicyId(String policyId) {
    activePolicyId = policyId;
  }

  public void setExpiryDateStr(String dateStr) {
    expiryDateStr = dateStr;
  }

  public void setExpiryTime(int time) {
    expires_in = time;
  }

  @SuppressWarnings("unused")
  public void setHasUsedCorporateActivationCode(boolean hasUsedCorporateActivationCode) {
    this.hasUsedCorporateActivationCode = hasUsedCorporateActivationCode;
  }

  @SuppressWarnings("unused")
  public void setHasUserGivenConsentToAnyNotification(boolean hasUserGivenConsentToAnyNotification) {
    this.hasUserGivenConsentToAnyNotification = hasUserGivenConsentToAnyNotification;
  }

  @SuppressWarnings("unused")
  public void setIssuedDateStr(String dateStr) {
    issuedDateStr = dateStr;
  }

  @SuppressWarnings("unused")
  public void setPlanBenefitIds(String ids) {
    planBenefitIds = ids;
  }

  @SuppressWarnings("unused")
  public void setProfileCompletionStatus(int status) {
    profileCompletionStatus = status;
  }

  @SuppressWarnings("unused")
  public void setPublicHealthPatient(boolean isPublicHealthPatient) {
    this.isPublicHealthPatient = isPublicHealthPatient;
  }

  public void setRefreshToken(String token) {
    refresh_token = token;
  }

  // Utility Methods
  public static String[] getPlanBenefitIdArray(String benefitIds) {
    // Starts as an empty array, so null or empty input returns a zero-length array rather than
    // null.
    String[] benefitIdArr = new String[0];
    if (NavigationKt.isNotNullOrEmpty(benefitIds))
      benefitIdArr = benefitIds.split(", ");

    return benefitIdArr;
  }

  @SuppressWarnings("WeakerAccess")
  public static boolean isValid(String expiryDateStr) {
    boolean result = false;

    if (NavigationKt.isNotNullOrEmpty(expiryDateStr)) {
      // The 'Z' is matched as a literal character, so the time zone comes from setTimeZone below,
      // not from the string.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.ENGLISH);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

      Date expiryDate = null;
      try {
        // A string that does not match the pattern throws ParseException, which leaves expiryDate
        // null and the result false.
        expiryDate = formatter.parse(expiryDateStr);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      if (expiryDate != null) {
        // FIRST we need to reduce the expiry date
        long expiry = expiryDate.getTime();
        // Margin applied before comparing. Example: a stated expiry of 10:00:00 becomes 09:59:48.
        expiry -= TOKEN_EXPIRY_TIME_REDUCTION_IN_MILLISECONDS;

        expiryDate.setTime(expiry);

        // NOW we need to generate current time
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Formatting and re-parsing the current time drops its milliseconds. At 09:59:47.900 the
        // compared value is 09:59:47.
        String currentDateStr = formatter.format(new Date());

        // FINALLY we can compare the dates
        try {
          Date currentDate = formatter.parse(currentDateStr);
          // The comparison is strict, so a current time equal to the reduced expiry is invalid.
          // Against 09:59:48, a current 09:59:47 is valid and 09:59:48 is not.
          result = currentDate.before(expiryDate);
        } catch (ParseException ignored) {
        }
      }
    }

    return result;
  }
}
