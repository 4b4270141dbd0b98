// Stand-in for the Stripe Android payments SDK (not served): the parameters of a card payment method.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {

    public final Card card;
    public final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    public static final class Card {
        public final String number;
        public final Integer expiryMonth;
        public final Integer expiryYear;
        public final String cvc;

        private Card(Builder builder) {
            this.number = builder.number;
            this.expiryMonth = builder.expiryMonth;
            this.expiryYear = builder.expiryYear;
            this.cvc = builder.cvc;
        }

        public static final class Builder {
            private String number;
            private Integer expiryMonth;
            private Integer expiryYear;
            private String cvc;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Builder setExpiryMonth(Integer expiryMonth) {
                this.expiryMonth = expiryMonth;
                return this;
            }

            public Builder setExpiryYear(Integer expiryYear) {
                this.expiryYear = expiryYear;
                return this;
            }

            public Builder setCvc(String cvc) {
                this.cvc = cvc;
                return this;
            }

            public Card build() {
                return new Card(this);
            }
        }
    }
}
