/*
 * Carries a user profile as mutable fields: names, contact numbers with their prefixes, address,
 * practice details, identifiers and numeric title and gender ids. Values are stored exactly as
 * set, with no validation and no field derived from another. toAddress copies a subset of the
 * address and phone fields into a new DcaAddress. The class is Serializable, so Java serialization
 * writes every field, including the nested DcaCountry.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DcaUser implements Serializable {
    private boolean dontHaveRegisteredGp;
    private boolean isDependant;
    private String addressLine1;
    private String addressLine2;
    private String city;
    /**
     * Java serialization of a user throws NotSerializableException when this is non-null and
     * DcaCountry is not Serializable.
     */
    private DcaCountry country;
    /**
     * country, countryId and countryName are set independently, and no setter keeps them in step;
     * toAddress reads only countryId.
     */
    private String countryId;
    private String countryName;
    private String dateOfBirth;
    private String email;
    private String firstName;
    /**
     * fullName is not built from firstName and surname, so changing either name leaves it
     * unchanged until setFullName is called.
     */
    private String fullName;
    private String genderName;
    private String gpPractice;
    private String gpPracticeId;
    private String gpPracticeNacsCode;
    private String id;
    private String mobilePhone;
    /**
     * Each phone keeps its prefix text and its prefix id in separate fields that nothing ties
     * together.
     */
    private String mobilePhonePrefix;
    private String mobilePhonePrefixId;
    private String nhsNumber;
    private String otherPhone;
    private String otherPhonePrefix;
    private String otherPhonePrefixId;
    private String password;
    private String photo;
    private String postcode;
    private String securityOption;
    private String surname;
    private String titleName;
    /**
     * title and gender start at -1, so a newly built user returns -1 from getTitleId and
     * getGenderId. titleName and genderName are set separately and are never derived from these
     * ids.
     */
    private int title = -1;
    private int gender = -1;

    /**
     * The name has no get or is prefix, so JavaBeans introspection does not report it as a
     * property.
     */
    public boolean dontHaveRegisteredGp() {
        return dontHaveRegisteredGp;
    }

    /**
     * True for a family member's own profile, as sent with the profile; such a user books only for
     * the patients listed for them.
     */
    public boolean isDependant() {
        return isDependant;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    /**
     * Returns dateOfBirth as the raw string that was set; neither this getter nor setBirthDate
     * parses or checks the format.
     */
    public String getBirthDate() {
        return dateOfBirth;
    }

    public String getCity() {
        return city;
    }

    public DcaCountry getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Reads the gender field; only the accessors carry the Id suffix, and getTitleId does the same
     * for title.
     */
    public int getGenderId() {
        return gender;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getGpPractice() {
        return gpPractice;
    }

    public String getGpPracticeId() {
        return gpPracticeId;
    }

    public String getGpPracticeNacsCode() {
        return gpPracticeNacsCode;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getMobilePhonePrefix() {
        return mobilePhonePrefix;
    }

    public String getMobilePhonePrefixId() {
        return mobilePhonePrefixId;
    }

    public String getNhsNumber() {
        return nhsNumber;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public String getOtherPhonePrefix() {
        return otherPhonePrefix;
    }

    public String getOtherPhonePrefixId() {
        return otherPhonePrefixId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSecurityOption() {
        return securityOption;
    }

    public String getSurname() {
        return surname;
    }

    public int getTitleId() {
        return title;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setBirthDate(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(DcaCountry country) {
        this.country = country;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDontHaveRegisteredGp(boolean dontHaveRegisteredGp) {
        this.dontHaveRegisteredGp = dontHaveRegisteredGp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGenderId(int gender) {
        this.gender = gender;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public void setGpPractice(String gpPractice) {
        this.gpPractice = gpPractice;
    }

    public void setGpPracticeId(String gpPracticeId) {
        this.gpPracticeId = gpPracticeId;
    }

    public void setGpPracticeNacsCode(String gpPracticeNacsCode) {
        this.gpPracticeNacsCode = gpPracticeNacsCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMobilePhonePrefix(String mobilePhonePrefix) {
        this.mobilePhonePrefix = mobilePhonePrefix;
    }

    public void setMobilePhonePrefixId(String mobilePhonePrefixId) {
        this.mobilePhonePrefixId = mobilePhonePrefixId;
    }

    public void setNhsNumber(String nhsNumber) {
        this.nhsNumber = nhsNumber;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setOtherPhonePrefix(String otherPhonePrefix) {
        this.otherPhonePrefix = otherPhonePrefix;
    }

    public void setOtherPhonePrefixId(String otherPhonePrefixId) {
        this.otherPhonePrefixId = otherPhonePrefixId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSecurityOption(String securityOption) {
        this.securityOption = securityOption;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTitleId(int title) {
        this.title = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Builds a new DcaAddress on every call from addressLine1, addressLine2, city, postcode,
     * countryId and mobilePhone, in that positional order, and passes nulls through unchanged. The
     * phone prefix is left out. Later setter calls on the user do not alter an address that was
     * already returned.
     */
    public DcaAddress toAddress() {
        return new DcaAddress(getAddressLine1(), getAddressLine2(), getCity(), getPostcode(), getCountryId(), getMobilePhone());
    }
}
