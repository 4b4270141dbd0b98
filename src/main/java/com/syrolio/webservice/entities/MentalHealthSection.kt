/*
 * Describes one mental health section: its text, an image with optional caption, and a button.
 */
package com.syrolio.webservice.entities

import java.io.Serializable

data class MentalHealthSection(
    val id: String,
    val title: String,
    val description: String,
    val imgUrl: String,
    val imgText: String?,
    val button: MentalHealthSectionButton,
) : Serializable
