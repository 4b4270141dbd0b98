/*
 * Carries a review's outcome fields, which SpecialistReviewSchema copies into the flattened review
 * model.
 */
package com.syrolio.webservice.entities

data class SpecialistReviewOutcomeSchema(
    val id: String,
    val gpFollowUpUrgency: String,
    val inPersonSpecialistRequired: Boolean?,
    val specialistRecommendations: List<String>,
    val detailedRecommendation: String
)
