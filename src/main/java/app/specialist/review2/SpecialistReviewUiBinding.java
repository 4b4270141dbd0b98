/*
 * Holds the text and click handlers for one specialist review row as an immutable value with
 * field-by-field equality. The constructor rejects nulls, equals and hashCode cover all four
 * fields, and toString lists them. Two bindings built from equal text and the same listener
 * objects therefore compare equal.
 */
package app.specialist.review2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.common.util.helpers.ActivityLauncher;

public final class SpecialistReviewUiBinding {
    public final CharSequence reviewDate;
    public final CharSequence reviewParticipants;
    public final View.OnClickListener onExpandViewClicked;
    public final View.OnClickListener onDownloadPdfClicked;

    public SpecialistReviewUiBinding(CharSequence charSequence, CharSequence charSequence2,
            View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        // Each check throws before any field is set and names the offending parameter.
        Intrinsics.checkParameterIsNotNull(charSequence, "reviewDate");
        Intrinsics.checkParameterIsNotNull(charSequence2, "reviewParticipants");
        Intrinsics.checkParameterIsNotNull(onClickListener, "onExpandViewClicked");
        Intrinsics.checkParameterIsNotNull(onClickListener2, "onDownloadPdfClicked");
        this.reviewDate = charSequence;
        this.reviewParticipants = charSequence2;
        this.onExpandViewClicked = onClickListener;
        this.onDownloadPdfClicked = onClickListener2;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, and a null or foreign object is unequal. Otherwise
        // all four fields must match, with the listeners compared by their own equals.
        if (this != obj) {
            if (obj instanceof SpecialistReviewUiBinding) {
                SpecialistReviewUiBinding specialistReviewUiBinding = (SpecialistReviewUiBinding) obj;
                if (!Intrinsics.areEqual(this.reviewDate, specialistReviewUiBinding.reviewDate) || !Intrinsics.areEqual(
                        this.reviewParticipants, specialistReviewUiBinding.reviewParticipants) || !Intrinsics.areEqual(
                        this.onExpandViewClicked, specialistReviewUiBinding.onExpandViewClicked)
                        || !Intrinsics.areEqual(this.onDownloadPdfClicked,
                                specialistReviewUiBinding.onDownloadPdfClicked)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CharSequence charSequence = this.reviewDate;
        int i = 0;
        // Folds the four hash codes in order with multiplier 31, with null counting as 0. For
        // example, hash codes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int hashCode = (charSequence != null ? charSequence.hashCode() : 0) * 31;
        CharSequence charSequence2 = this.reviewParticipants;
        int hashCode2 = (hashCode + (charSequence2 != null ? charSequence2.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener = this.onExpandViewClicked;
        int hashCode3 = (hashCode2 + (onClickListener != null ? onClickListener.hashCode() : 0)) * 31;
        View.OnClickListener onClickListener2 = this.onDownloadPdfClicked;
        if (onClickListener2 != null) {
            i = onClickListener2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Writes each field name and its value after the helper's starting text, then closes with
        // a parenthesis.
        StringBuilder O = ActivityLauncher.newStringBuilder("SpecialistReviewUiBinding(reviewDate=");
        O.append(this.reviewDate);
        O.append(", reviewParticipants=");
        O.append(this.reviewParticipants);
        O.append(", onExpandViewClicked=");
        O.append(this.onExpandViewClicked);
        O.append(", onDownloadPdfClicked=");
        O.append(this.onDownloadPdfClicked);
        O.append(")");
        return O.toString();
    }
}
