/*
 * Result record whose document id and URL may be null.
 */
package com.syrolio.webservice.entities

data class DataSchema(
    val type: String,
    val documentId: String?,
    val url: String?,
    val resultReceivedOn: String
)
