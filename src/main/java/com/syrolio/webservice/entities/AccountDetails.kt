/*
 * Groups one account's personal details, credentials, access codes, consent flags and contact
 * permissions into a single data class value.
 */
package com.syrolio.webservice.entities

/**
 * Only lastName is a var, so it alone can be reassigned after construction, and externalReference
 * is the only field that may be null.
 */
data class AccountDetails(
    val activationCode: String,
    val firstName: String,
    var lastName: String,
    val dateOfBirth: String,
    val email: String,
    val password: String,
    val mobilePhoneNumber: String,
    val mobilePhonePrefixId: String,
    val oneTimeAccessCode: String,
    val acceptedTermsAndConditions: Boolean,
    val acceptedUkJurisdiction: Boolean,
    val externalReference: String?,
    val contactPermissions: ContactPermissions
)
