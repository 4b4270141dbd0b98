package com.syrolio.webservice.entities;

/**
 * Body that saves a card: the token the payment provider returned for it.
 */
public class GsonStripeToken {

    private String token;

    public GsonStripeToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
