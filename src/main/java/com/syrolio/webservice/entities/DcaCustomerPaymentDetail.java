/*
 * Stored payment details for a customer: a customer id, a default card token and currency, and the
 * card's expiry and last four digits. All of them are strings with plain getters and setters.
 */
package com.syrolio.webservice.entities;

public class DcaCustomerPaymentDetail {
    private String customerId;
    private String defaultCardToken;
    private String defaultCurrency;
    /**
     * Expiry month and year are kept as text, so any numeric comparison needs parsing by the
     * caller; nothing here checks their range or format.
     */
    private String expirationMonth;
    private String expirationYear;
    /**
     * Only the last digits of the card are held, next to the token that stands for the card.
     */
    private String lastFourDigits;

    public String getCustomerId() {
        return this.customerId;
    }

    public String getDefaultCardToken() {
        return this.defaultCardToken;
    }

    public String getDefaultCurrency() {
        return this.defaultCurrency;
    }

    public String getExpirationMonth() {
        return this.expirationMonth;
    }

    public String getExpirationYear() {
        return this.expirationYear;
    }

    public String getLastFourDigits() {
        return this.lastFourDigits;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    public void setDefaultCardToken(final String defaultCardToken) {
        this.defaultCardToken = defaultCardToken;
    }

    public void setDefaultCurrency(final String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setExpirationMonth(final String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(final String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setLastFourDigits(final String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }
}
