/*
 * Holds an appointment address and practice name, and can format the address as one line.
 */
package com.syrolio.webservice.entities

data class AppointmentLocation(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val postcode: String,
    val practiceName: String
) {
    /**
     * Gives "line1 line2, city, postcode" and leaves practiceName out, so an empty addressLine2
     * leaves a space before the first comma.
     */
    fun fullLocation(): String = String.format("%s %s, %s, %s", addressLine1, addressLine2, city, postcode)
}
