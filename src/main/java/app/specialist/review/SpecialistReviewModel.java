package app.specialist.review;

import java.io.Serializable;
import java.util.ArrayList;

import a0.m.c.h;
import g.c.b.a.a;

/**
 * Serializable, so every element of participants must serialize too.
 */
public final class SpecialistReviewModel implements Serializable {
    public final String reviewId;
    public final String publishedOn;
    /**
     * The reference is final but the ArrayList is not. Changing its contents changes equals and
     * hashCode, so don't mutate a model while it is a key in a hashed collection.
     */
    public final ArrayList<ReviewParticipant> participants;
    public final String specialistNotes;
    public final String followupUrgency;
    /**
     * The only constructor argument not passed to h.e. A null value is its own case in equals and
     * hashes as 0.
     */
    public final Boolean inPersonSpecialistRequired;
    public final String specialistRecommendations;
    public final String detailedRecommendations;

    /**
     * Every String and the participants list go through h.e before any field is assigned.
     */
    public SpecialistReviewModel(String reviewId, String publishedOn, ArrayList<ReviewParticipant> participants, String specialistNotes, String followupUrgency, Boolean inPersonSpecialistRequired, String specialistRecommendations, String detailedRecommendations) {
        h.e(reviewId, "reviewId");
        h.e(publishedOn, "publishedOn");
        h.e(participants, "participants");
        h.e(specialistNotes, "specialistNotes");
        h.e(followupUrgency, "followupUrgency");
        h.e(specialistRecommendations, "specialistRecommendations");
        h.e(detailedRecommendations, "detailedRecommendations");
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
                // Compares all eight fields in declaration order. Adding a field here without
                // adding it to hashCode breaks hashed lookups.
                if (h.a(this.reviewId, specialistReviewModel.reviewId) && h.a(this.publishedOn, specialistReviewModel.publishedOn) && h.a(this.participants, specialistReviewModel.participants) && h.a(this.specialistNotes, specialistReviewModel.specialistNotes) && h.a(this.followupUrgency, specialistReviewModel.followupUrgency) && h.a(this.inPersonSpecialistRequired, specialistReviewModel.inPersonSpecialistRequired) && h.a(this.specialistRecommendations, specialistReviewModel.specialistRecommendations) && h.a(this.detailedRecommendations, specialistReviewModel.detailedRecommendations)) {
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
        int i = 0;
        String reviewId = this.reviewId;
        // Same 31-multiplier chain as the other models. With eight fields, reviewId's hash is
        // multiplied by 31 seven times, in wrapping int arithmetic.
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
        StringBuilder builder = a.O("SpecialistReviewModel(reviewId=");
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
        return a.H(builder, this.detailedRecommendations, ")");
    }
}
