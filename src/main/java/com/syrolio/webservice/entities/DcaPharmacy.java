/*
 * Holds one pharmacy's contact details, whether it accepts electronic prescriptions, its distance
 * and two selection flags, all filled through setters and read through getters. It is
 * Serializable, so instances can be passed in serialized form. Equality and hashing compare the
 * identity, address, contact, distance, electronic-prescription and closest-to-user fields
 * together. They leave out isPreviousSelected, so a pharmacy marked as previously selected still
 * equals the same pharmacy unmarked.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.Objects;

/*
    Collects the details of a pharmacy and its distance from the patient.
     */
public class DcaPharmacy implements Serializable {

    private String id;
    private String externalId;
    private String tradingName;
    private String address;
    private String town;
    private String country;
    private String phoneNumber;
    private String faxNumber;
    private String postcode;
    private boolean acceptsElectronicPrescriptions;
    /**
     * Defaults to false until setClosestToUser is called. It takes part in equals and hashCode, so
     * changing it while the object sits in a hash-based collection stops lookups from finding it.
     */
    private boolean closestToUser = false;
    /**
     * equals compares this with Double.compare, so 0.0 and -0.0 count as different while NaN
     * equals NaN.
     */
    private double distance;
    /**
     * Excluded from equals and hashCode, so toggling it never changes equality or the hash.
     */
    private boolean isPreviousSelected = false;

    public String getAddress() {
        return address;
    }

    public boolean acceptsElectronicPrescriptions() {
        return acceptsElectronicPrescriptions;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getTown() {
        return town;
    }

    public String getTradingName() {
        return tradingName;
    }

    public boolean isClosestToUser() {
        return closestToUser;
    }

    public void setAcceptsElectronicPrescriptions(boolean acceptsElectronicPrescriptions) {
        this.acceptsElectronicPrescriptions = acceptsElectronicPrescriptions;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClosestToUser(boolean closestToUser) {
        this.closestToUser = closestToUser;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTradingName(String tradingName) {
        this.tradingName = tradingName;
    }

    public void setPreviousSelected(boolean isPreviousSelected) {
        this.isPreviousSelected = isPreviousSelected;
    }

    public boolean isPreviousSelected() {
        return isPreviousSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means no subclass instance ever equals a
        // DcaPharmacy, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        DcaPharmacy that = (DcaPharmacy) o;
        return acceptsElectronicPrescriptions == that.acceptsElectronicPrescriptions &&
                Double.compare(that.distance, distance) == 0 &&
                closestToUser == that.closestToUser &&
                Objects.equals(id, that.id) &&
                Objects.equals(externalId, that.externalId) &&
                Objects.equals(tradingName, that.tradingName) &&
                Objects.equals(address, that.address) &&
                Objects.equals(town, that.town) &&
                Objects.equals(country, that.country) &&
                Objects.equals(phoneNumber, that.phoneNumber) &&
                Objects.equals(faxNumber, that.faxNumber) &&
                Objects.equals(postcode, that.postcode);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the twelve fields that equals compares, so equal pharmacies always get
        // equal hashes. The boxed Double agrees with the Double.compare test used in equals.
        return Objects.hash(id, externalId, tradingName, address, town, country, phoneNumber, faxNumber, postcode, acceptsElectronicPrescriptions, distance, closestToUser);
    }
}
