/*
 * Holds one result item as received, where most fields may be null, and converts it to an Hl7Item
 * by replacing each missing text field with "Unknown".
 */
package com.syrolio.webservice.entities

import g.a.patientmodels.Hl7Item

data class ItemSchema(
    val testReference: String?,
    val name: String?,
    val notes: List<String>?,
    val value: String?,
    val valueType: Int,
    val units: String?,
    val upperRange: String?,
    val lowerRange: String?,
    val isOutsideRange: Boolean,
    val patientId: String?,
) {
    fun mapToHl7Item(): Hl7Item {
        // Arguments are positional, so their order must match Hl7Item's constructor; valueType
        // becomes its decimal text (3 becomes "3"), and null notes become an empty list.
        return Hl7Item(
            testReference ?: "Unknown",
            name ?: "Unknown",
            notes ?: emptyList(),
            value ?: "Unknown",
            valueType.toString(),
            units ?: "Unknown",
            upperRange ?: "Unknown",
            lowerRange ?: "Unknown",
            isOutsideRange,
            patientId ?: "Unknown"
        )
    }
}
