/*
 * Pairs the text shown for a link with the link itself.
 */
package com.syrolio.webservice.entities

data class AppointmentNoteItemUrl(
    val urlText: String,
    val urlLink: String
)
