/*
 * Maps an HL7 data schema to Hl7Data, turning null notes into an empty list and converting each
 * item with mapToHl7Item.
 */
package com.syrolio.webservice.entities

import g.a.patientmodels.Hl7Data

data class Hl7DataSchema(
        val notes: List<String>?,
        val collectedOn: String = "Unknown",
        val hasPendingRevision: Boolean,
        val items: List<ItemSchema> = emptyList()
) {
    fun toHl7Data() =
            Hl7Data(
                    notes ?: emptyList(),
                    collectedOn,
                    items.map { it.mapToHl7Item() }
            )
}
