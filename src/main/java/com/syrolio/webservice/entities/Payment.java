/*
 * Collects the values a payment request carries: a Stripe token, payment intent and method ids, an
 * appointment id, a billing address and phone, and a voucher code. Every field is a mutable string
 * with a getter and a setter. Nothing here checks that any field or combination of fields is
 * present or consistent.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class Payment {

    /**
     * These three payment references are independent fields, and nothing here requires or prevents
     * any of them being set together.
     */
    private String stripeToken;
    private String paymentIntentId;
    private String paymentMethodId;
    private String appointmentId;
    private String addressLine1;
    private String addressLine2;
    private String billingPhoneNumber;
    private String billingPhonePrefix;
    private String city;
    /**
     * country is a free string here, unlike the separate id and name that a user profile keeps.
     */
    private String country;
    private String postcode;
    private String voucherCode;

    /**
     * Assigns null to ten fields, which Java already does for reference fields. paymentIntentId
     * and paymentMethodId are not assigned but start null by default, so all twelve fields are
     * null after construction.
     */
    public Payment() {
        this.stripeToken = null;
        this.appointmentId = null;
        this.addressLine1 = null;
        this.addressLine2 = null;
        this.billingPhoneNumber = null;
        this.billingPhonePrefix = null;
        this.city = null;
        this.country = null;
        this.postcode = null;
        this.voucherCode = null;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getBillingPhoneNumber() {
        return billingPhoneNumber;
    }

    public String getBillingPhonePrefix() {
        return billingPhonePrefix;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPaymentIntentId() {
        return paymentIntentId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStripeToken() {
        return stripeToken;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBillingPhoneNumber(String billingPhoneNumber) {
        this.billingPhoneNumber = billingPhoneNumber;
    }

    public void setBillingPhonePrefix(String billingPhonePrefix) {
        this.billingPhonePrefix = billingPhonePrefix;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPaymentIntentId(String paymentIntentId) {
        this.paymentIntentId = paymentIntentId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    /**
     * voucherCode stays null unless set, and nothing here checks it against any other field.
     */
    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
