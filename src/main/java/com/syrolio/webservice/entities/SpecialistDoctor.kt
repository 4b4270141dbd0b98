/*
 * Holds a doctor's name and phone; fullName joins both names with one space.
 */
package com.syrolio.webservice.entities

data class SpecialistDoctor(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String
) {
    fun fullName() = "%s %s".format(firstName, lastName)
}
