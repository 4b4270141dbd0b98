/*
 * Immutable bundle of values for showing a specialist review's notes: reviewer entries, an
 * investigation summary, urgency, an optional numeric assessment and two recommendation texts.
 * Every constructor argument except specialistAssessment must be non-null. equals compares all six
 * fields, with reviewers compared element by element through SpecialistReviewerUiBinding.equals.
 * hashCode folds the same six fields, which keeps the two methods consistent.
 */
package app.specialist.review;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

public final class SpecialistReviewNotesUiBinding {
    /**
     * Stored as passed, not copied; a change to this list afterwards changes equality and the
     * hash.
     */
    public final List<SpecialistReviewerUiBinding> reviewers;
    public final String summaryOfInvestigation;
    public final String followupUrgency;
    /**
     * Boxed so it can be absent. Integer.hashCode is the value itself, so an assessment of 3 adds
     * 3 to the running sum.
     */
    public final Integer specialistAssessment;
    public final String recommendationForOnwardTherapy;
    public final String recommendations;

    /**
     * specialistAssessment is the only argument not checked for null.
     */
    public SpecialistReviewNotesUiBinding(List<SpecialistReviewerUiBinding> reviewers, String summaryOfInvestigation, String followupUrgency, Integer specialistAssessment, String recommendationForOnwardTherapy, String recommendations) {
        Intrinsics.checkParameterIsNotNull(reviewers, "reviewers");
        Intrinsics.checkParameterIsNotNull(summaryOfInvestigation, "summaryOfInvestigation");
        Intrinsics.checkParameterIsNotNull(followupUrgency, "followupUrgency");
        Intrinsics.checkParameterIsNotNull(recommendationForOnwardTherapy, "recommendationForOnwardTherapy");
        Intrinsics.checkParameterIsNotNull(recommendations, "recommendations");
        this.reviewers = reviewers;
        this.summaryOfInvestigation = summaryOfInvestigation;
        this.followupUrgency = followupUrgency;
        this.specialistAssessment = specialistAssessment;
        this.recommendationForOnwardTherapy = recommendationForOnwardTherapy;
        this.recommendations = recommendations;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SpecialistReviewNotesUiBinding) {
                SpecialistReviewNotesUiBinding specialistReviewNotesUiBinding = (SpecialistReviewNotesUiBinding) o;
                // areEqual compares Integer values with equals, not by reference, so two
                // separately boxed equal numbers still match.
                if (Intrinsics.areEqual(this.reviewers, specialistReviewNotesUiBinding.reviewers) && Intrinsics.areEqual(this.summaryOfInvestigation, specialistReviewNotesUiBinding.summaryOfInvestigation) && Intrinsics.areEqual(this.followupUrgency, specialistReviewNotesUiBinding.followupUrgency) && Intrinsics.areEqual(this.specialistAssessment, specialistReviewNotesUiBinding.specialistAssessment) && Intrinsics.areEqual(this.recommendationForOnwardTherapy, specialistReviewNotesUiBinding.recommendationForOnwardTherapy) && Intrinsics.areEqual(this.recommendations, specialistReviewNotesUiBinding.recommendations)) {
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
        // Worked example: specialistAssessment enters before two more multiplies by 31. An
        // assessment of 3 instead of null therefore raises the result by 3*31*31 = 2883, with int
        // overflow wrapping for large sums.
        int i = 0;
        List<SpecialistReviewerUiBinding> reviewers = this.reviewers;
        int hash1 = (reviewers != null ? reviewers.hashCode() : 0) * 31;
        String summaryOfInvestigation = this.summaryOfInvestigation;
        int hash2 = (hash1 + (summaryOfInvestigation != null ? summaryOfInvestigation.hashCode() : 0)) * 31;
        String followupUrgency = this.followupUrgency;
        int hash3 = (hash2 + (followupUrgency != null ? followupUrgency.hashCode() : 0)) * 31;
        Integer specialistAssessment = this.specialistAssessment;
        int hash4 = (hash3 + (specialistAssessment != null ? specialistAssessment.hashCode() : 0)) * 31;
        String recommendationForOnwardTherapy = this.recommendationForOnwardTherapy;
        int hash5 = (hash4 + (recommendationForOnwardTherapy != null ? recommendationForOnwardTherapy.hashCode() : 0)) * 31;
        String recommendations = this.recommendations;
        if (recommendations != null) {
            i = recommendations.hashCode();
        }
        return hash5 + i;
    }

    @Override
    public String toString() {
        // Prints reviewers through the list's toString, so each element appears as its own
        // SpecialistReviewerUiBinding text.
        StringBuilder builder = ActivityLauncher.O("SpecialistReviewNotesUiBinding(reviewers=");
        builder.append(this.reviewers);
        builder.append(", summaryOfInvestigation=");
        builder.append(this.summaryOfInvestigation);
        builder.append(", followupUrgency=");
        builder.append(this.followupUrgency);
        builder.append(", specialistAssessment=");
        builder.append(this.specialistAssessment);
        builder.append(", recommendationForOnwardTherapy=");
        builder.append(this.recommendationForOnwardTherapy);
        builder.append(", recommendations=");
        return ActivityLauncher.H(builder, this.recommendations, ")");
    }
}
