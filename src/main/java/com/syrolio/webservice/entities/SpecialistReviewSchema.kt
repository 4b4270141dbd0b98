/*
 * Holds a published specialist review with its outcome and participants, and flattens them into
 * one SpecialistReviewModel.
 */
package com.syrolio.webservice.entities

import app.specialist.review.SpecialistReviewModel

data class SpecialistReviewSchema(
    val id: String,
    val originatingAppointmentId: String,
    val publishedOn: String,
    val specialistNotes: String,
    val outcome: SpecialistReviewOutcomeSchema,
    val participants: List<ReviewParticipantSchema>
) {
  /**
   * Outcome fields become separate arguments, and participants map one by one into an ArrayList.
   * Recommendations join with the default ", " separator, so ["Rest", "Review"] gives "Rest,
   * Review".
   */
  fun mapToSpecialistReviewModel() =
      SpecialistReviewModel(
          id,
          publishedOn,
          ArrayList(participants.map(ReviewParticipantSchema::mapToReviewParticipantModel)),
          specialistNotes,
          outcome.gpFollowUpUrgency,
          outcome.inPersonSpecialistRequired,
          outcome.specialistRecommendations.joinToString(),
          outcome.detailedRecommendation
      )
}
