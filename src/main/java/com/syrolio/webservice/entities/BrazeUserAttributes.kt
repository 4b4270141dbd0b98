/*
 * Holds user attributes that Gson can serialize into a JSON object, and supplies a placeholder
 * instance.
 */
package com.syrolio.webservice.entities

import app.lifecycle.NavigationKt.emptyString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson writes the three annotated fields under snake_case keys, and the rest under their Kotlin
 * names, such as city and email.
 */
data class BrazeUserAttributes(
    @SerializedName("dca_reference_number")
    val dcaReferenceNumber: String,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("first_name")
    val firstName: String,
    val city: String,
    val country: String,
    val email: String,
    val phone: String
) : Serializable {

    companion object {
        /**
         * JvmStatic lets Java call BrazeUserAttributes.empty() directly, and the seven
         * emptyString(String) calls fill the constructor parameters in declaration order.
         */
        @JvmStatic
        fun empty() = BrazeUserAttributes(
            emptyString(String),
            emptyString(String),
            emptyString(String),
            emptyString(String),
            emptyString(String),
            emptyString(String),
            emptyString(String)
        )
    }
}
