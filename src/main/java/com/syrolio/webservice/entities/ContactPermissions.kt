/*
 * Pairs an email consent value with an SMS consent value.
 */
package com.syrolio.webservice.entities

data class ContactPermissions(
    val contactMeViaEmail: ConsentValue,
    val contactMeViaSms: ConsentValue
)
