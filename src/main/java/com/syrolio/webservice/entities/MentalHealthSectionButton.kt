/*
 * Describes a section button by its type, its label and a value.
 */
package com.syrolio.webservice.entities

data class MentalHealthSectionButton(
    val buttonType: MentalHealthSectionButtonType,
    val buttonText: String,
    val value: String,
)
