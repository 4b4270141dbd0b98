// Stand-in for the Stripe Android payments SDK (not served): a created payment method.
package com.stripe.android.model;

public final class PaymentMethod {

    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }

    public static final class BillingDetails {
    }
}
