// Stand-in for the Stripe Android payments SDK (not served): the card details of a token request.
package com.stripe.android.model;

/**
 * Keeps the four given values with no checks, unlike Stripe's Card, which also offers validation
 * such as validateCard.
 */
public final class Card {

    public final String number;
    public final Integer expMonth;
    public final Integer expYear;
    public final String cvc;

    private Card(Builder builder) {
        this.number = builder.number;
        this.expMonth = builder.expMonth;
        this.expYear = builder.expYear;
        this.cvc = builder.cvc;
    }

    public static final class Builder {
        private final String number;
        private final Integer expMonth;
        private final Integer expYear;
        private final String cvc;

        public Builder(String number, Integer expMonth, Integer expYear, String cvc) {
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvc = cvc;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
