/*
 * Holds a patient's name and image; fullName joins both names.
 */
package com.syrolio.webservice.entities

data class Patient(
    val firstName: String,
    val image: String,
    val lastName: String,
) {
    /**
     * First and last name with one space, e.g. "A" and "B" give "A B".
     */
    fun fullName() = String.format("%s %s", firstName, lastName)
}
