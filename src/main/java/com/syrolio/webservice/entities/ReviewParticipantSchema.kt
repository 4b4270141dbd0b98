/*
 * Holds one review participant's fields and turns them into a ReviewParticipant display model.
 */
package com.syrolio.webservice.entities

import app.specialist.review.ReviewParticipant

data class ReviewParticipantSchema(
    val id: String,
    val fullName: String,
    val jobTitle: String?,
    val specialities: String?,
    val gmcNumber: String?,
    val image: String?,
    val signatureBase64: String?,
    val doctorId: String?
) {
    /**
     * Builds one credentials line such as "Consultant, Cardiology, GMC 123", where a null part
     * prints as "null"; id and doctorId are not passed on.
     */
    fun mapToReviewParticipantModel() =
        ReviewParticipant(fullName, "%s, %s, GMC %s".format(jobTitle, specialities, gmcNumber), image, signatureBase64)
}
