/*
 * Bundles a survey link with an ordered list of mental health sections.
 */
package com.syrolio.webservice.entities

data class MentalHealthData(
    val surveyLink: String,
    val partials: List<MentalHealthSection>,
)
