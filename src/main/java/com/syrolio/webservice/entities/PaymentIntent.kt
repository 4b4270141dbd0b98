/*
 * Carries a payment's client secret and whether it requires further action.
 */
package com.syrolio.webservice.entities

data class PaymentIntent(
    val requiresAction: Boolean,
    val clientSecret: String,
)
