/*
 * Carries the outcome of checking a voucher code: a success flag, validation errors, a currency
 * and two amounts held as doubles. All fields are mutable and nothing validates them. getErrors
 * returns the same list that was set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.List;

public class DcaVoucherValidationResponse implements Serializable {

    /**
     * Lowercase currency codes; the currency field is a plain string and is not limited to these
     * values.
     */
    public static final String EUR_CURRENCY = "eur";
    public static final String GBP_CURRENCY = "gbp";
    public static final String USD_CURRENCY = "usd";
    private String currency;
    private List<DcaValidationError> errors;
    // Payment amount.
    private double price;
    private Boolean success;
    // Total payment amount.
    private double totalPrice;
    private String voucherCode;

    public String getCurrency() {
        return currency;
    }

    public List<DcaValidationError> getErrors() {
        return errors;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * Returns the boxed Boolean, which is null when success was never set, so unboxing it directly
     * can throw NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setErrors(List<DcaValidationError> errors) {
        this.errors = errors;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
