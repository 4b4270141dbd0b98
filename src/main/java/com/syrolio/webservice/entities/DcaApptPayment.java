/*
 * Payment summary for an appointment: currency, doctor and patient names, price, total price, a
 * payment type code, and whether a voucher may be added. It also offers constants for three
 * currency codes and three plan codes.
 */
package com.syrolio.webservice.entities;

public class DcaApptPayment {
    public String getCurrency() {
        return currency;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * The type is a bare int. This class doesn't check it against the PLAN_ constants below, so
     * any value can be stored.
     */
    public int getPaymentType() {
        return paymentType;
    }

    public double getPrice() {
        return price;
    }

    /**
     * totalPrice is stored separately and not computed from price here, so the two can differ, for
     * example when a voucher is applied elsewhere.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isCanAddVoucher() {
        return canAddVoucher;
    }

    public void setCanAddVoucher(boolean canAddVoucher) {
        this.canAddVoucher = canAddVoucher;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private String currency;
    private String doctorName;
    private String patientName;
    private boolean canAddVoucher;

    private double price;
    private double totalPrice;

    private int paymentType;

    /**
     * Currency codes are lowercase. The currency field is a free string and isn't checked against
     * these constants.
     */
    public static final String USD_CURRENCY = "usd";
    public static final String GBP_CURRENCY = "gbp";
    public static final String EUR_CURRENCY = "eur";

    /**
     * Plan codes run 0 to 2, in the order annual, monthly, pay as you go.
     */
    public static final int PLAN_ANNUAL = 0;
    public static final int PLAN_MONTHLY = 1;
    public static final int PLAN_PAY_AS_GO = 2;
}
