/*
 * Serializable, immutable snapshot of one published specialist review: id, publication text,
 * participants, notes, urgency, an optional in-person flag and two recommendation texts. The
 * constructor rejects null for every argument except inPersonSpecialistRequired, so that flag is
 * the only field that can be null after construction. equals, hashCode and toString each cover all
 * eight fields in declaration order. The participant list's contents, compared element by element
 * through ReviewParticipant.equals, therefore also decide equality.
 */
package app.specialist.review;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

public final class SpecialistReviewModel implements Serializable {
    public final String reviewId;
    public final String publishedOn;
    /**
     * Kept by reference, not copied. Serializing the model also serializes this list, which works
     * because ArrayList and ReviewParticipant are both Serializable.
     */
    public final ArrayList<ReviewParticipant> participants;
    public final String specialistNotes;
    public final String followupUrgency;
    /**
     * Boxed so it can be null. areEqual treats a null as matching only another null, and hashCode
     * counts it as zero.
     */
    public final Boolean inPersonSpecialistRequired;
    public final String specialistRecommendations;
    public final String detailedRecommendations;

    public SpecialistReviewModel(String reviewId, String publishedOn, ArrayList<ReviewParticipant> participants, String specialistNotes, String followupUrgency, Boolean inPersonSpecialistRequired, String specialistRecommendations, String detailedRecommendations) {
        // Seven of the eight arguments are checked; a null in any of them throws before any field
        // is set.
        Intrinsics.checkParameterIsNotNull(reviewId, "reviewId");
        Intrinsics.checkParameterIsNotNull(publishedOn, "publishedOn");
        Intrinsics.checkParameterIsNotNull(participants, "participants");
        Intrinsics.checkParameterIsNotNull(specialistNotes, "specialistNotes");
        Intrinsics.checkParameterIsNotNull(followupUrgency, "followupUrgency");
        Intrinsics.checkParameterIsNotNull(specialistRecommendations, "specialistRecommendations");
        Intrinsics.checkParameterIsNotNull(detailedRecommendations, "detailedRecommendations");
        this.reviewId = reviewId;
        this.publishedOn = publishedOn;
        this.participants = participants;
        this.specialistNotes = specialistNotes;
        this.followupUrgency = followupUrgency;
        this.inPersonSpecialistRequired = inPersonSpecialistRequired;
        this.specialistRecommendations = specialistRecommendations;
        this.detailedRecommendations = detailedRecommendations;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SpecialistReviewModel) {
                SpecialistReviewModel specialistReviewModel = (SpecialistReviewModel) o;
                // The && chain stops at the first field that differs, so the order of the checks
                // affects only speed, not the result.
                if (Intrinsics.areEqual(this.reviewId, specialistReviewModel.reviewId) && Intrinsics.areEqual(this.publishedOn, specialistReviewModel.publishedOn) && Intrinsics.areEqual(this.participants, specialistReviewModel.participants) && Intrinsics.areEqual(this.specialistNotes, specialistReviewModel.specialistNotes) && Intrinsics.areEqual(this.followupUrgency, specialistReviewModel.followupUrgency) && Intrinsics.areEqual(this.inPersonSpecialistRequired, specialistReviewModel.inPersonSpecialistRequired) && Intrinsics.areEqual(this.specialistRecommendations, specialistReviewModel.specialistRecommendations) && Intrinsics.areEqual(this.detailedRecommendations, specialistReviewModel.detailedRecommendations)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Same fold with multiplier 31. Boolean contributes 1231 for TRUE and 1237 for FALSE
        // before two more multiplies by 31. Switching the flag from FALSE to TRUE therefore
        // changes the result by -6*31*31 = -5766, with int overflow wrapping.
        int i = 0;
        String reviewId = this.reviewId;
        int hash1 = (reviewId != null ? reviewId.hashCode() : 0) * 31;
        String publishedOn = this.publishedOn;
        int hash2 = (hash1 + (publishedOn != null ? publishedOn.hashCode() : 0)) * 31;
        ArrayList<ReviewParticipant> participants = this.participants;
        int hash3 = (hash2 + (participants != null ? participants.hashCode() : 0)) * 31;
        String specialistNotes = this.specialistNotes;
        int hash4 = (hash3 + (specialistNotes != null ? specialistNotes.hashCode() : 0)) * 31;
        String followupUrgency = this.followupUrgency;
        int hash5 = (hash4 + (followupUrgency != null ? followupUrgency.hashCode() : 0)) * 31;
        Boolean inPersonSpecialistRequired = this.inPersonSpecialistRequired;
        int hash6 = (hash5 + (inPersonSpecialistRequired != null ? inPersonSpecialistRequired.hashCode() : 0)) * 31;
        String specialistRecommendations = this.specialistRecommendations;
        int hash7 = (hash6 + (specialistRecommendations != null ? specialistRecommendations.hashCode() : 0)) * 31;
        String detailedRecommendations = this.detailedRecommendations;
        if (detailedRecommendations != null) {
            i = detailedRecommendations.hashCode();
        }
        return hash7 + i;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, including the full participant list
        // through each ReviewParticipant's toString.
        StringBuilder builder = ActivityLauncher.O("SpecialistReviewModel(reviewId=");
        builder.append(this.reviewId);
        builder.append(", publishedOn=");
        builder.append(this.publishedOn);
        builder.append(", participants=");
        builder.append(this.participants);
        builder.append(", specialistNotes=");
        builder.append(this.specialistNotes);
        builder.append(", followupUrgency=");
        builder.append(this.followupUrgency);
        builder.append(", inPersonSpecialistRequired=");
        builder.append(this.inPersonSpecialistRequired);
        builder.append(", specialistRecommendations=");
        builder.append(this.specialistRecommendations);
        builder.append(", detailedRecommendations=");
        return ActivityLauncher.H(builder, this.detailedRecommendations, ")");
    }
}
