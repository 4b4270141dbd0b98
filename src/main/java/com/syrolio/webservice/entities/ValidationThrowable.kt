/*
 * Wraps a list of validation errors in a Throwable so they can be thrown.
 */
package com.syrolio.webservice.entities

data class ValidationThrowable(
        val errors: List<DcaValidationError>
) : Throwable()
