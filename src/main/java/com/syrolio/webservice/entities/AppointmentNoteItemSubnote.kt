/*
 * Holds an optional title and value, with a URL list that defaults to empty.
 */
package com.syrolio.webservice.entities

data class AppointmentNoteItemSubnote(
    val title: String?,
    val value: String?,
    val urls: List<AppointmentNoteItemUrl> = emptyList()
)
