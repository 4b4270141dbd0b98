/*
 * Holds a sign-up price summary: a full and a discounted total as doubles, a discount flag, a
 * currency string, and the plan type, coverage area and people covered as strings. Every value is
 * set through setters. Nothing here computes the discounted total or checks it against the full
 * one, and isDiscounted is kept independently of both totals.
 */
package com.syrolio.webservice.entities;

public class DcaSignUpPaymentDetails {
    private boolean isDiscounted;
    /**
     * Both totals default to 0.0 until set, so an unset total reads as zero rather than as
     * missing.
     */
    private double totalToPay;
    private double totalToPayDiscounted;
    private String currency;
    private String paymentPlanType;
    private String coverageArea;
    /**
     * People covered is a string here, whereas DcaPlan keeps includedPeople as an int.
     */
    private String peopleCovered;

    public String getCoverageArea() {
        return coverageArea;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentPlanType() {
        return paymentPlanType;
    }

    public String getPeopleCovered() {
        return peopleCovered;
    }

    public double getTotalToPay() {
        return totalToPay;
    }

    public double getTotalToPayDiscounted() {
        return totalToPayDiscounted;
    }

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public void setCoverageArea(String coverageArea) {
        this.coverageArea = coverageArea;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscounted(boolean discounted) {
        isDiscounted = discounted;
    }

    public void setPaymentPlanType(String paymentPlanType) {
        this.paymentPlanType = paymentPlanType;
    }

    public void setPeopleCovered(String peopleCovered) {
        this.peopleCovered = peopleCovered;
    }

    public void setTotalToPay(double totalToPay) {
        this.totalToPay = totalToPay;
    }

    public void setTotalToPayDiscounted(double totalToPayDiscounted) {
        this.totalToPayDiscounted = totalToPayDiscounted;
    }
}
