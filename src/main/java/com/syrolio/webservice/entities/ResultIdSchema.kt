package com.syrolio.webservice.entities

/**
 * Holds a single result id, which is required and never null.
 */
data class ResultIdSchema(
    val resultId: String,
)
