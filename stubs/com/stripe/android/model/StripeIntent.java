// Stand-in for the Stripe Android payments SDK (not served): the states of a payment intent. The
// caller reads them by position: 3 is a paid intent, 4 one that needs the customer's action.
package com.stripe.android.model;

public interface StripeIntent {

    String getId();

    Status getStatus();

    enum Status {
        Canceled,
        Processing,
        RequiresPaymentMethod,
        Succeeded,
        RequiresAction,
        RequiresConfirmation,
        RequiresCapture
    }
}
