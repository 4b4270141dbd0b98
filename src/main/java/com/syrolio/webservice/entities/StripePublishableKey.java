/*
 * Wraps a single Stripe publishable key string behind a getter and a setter; it is null until set.
 */
package com.syrolio.webservice.entities;

public class StripePublishableKey {

    private String stripePublishableKey;

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }
}
