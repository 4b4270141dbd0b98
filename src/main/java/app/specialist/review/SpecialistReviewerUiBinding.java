/*
 * Immutable display values for one reviewer: name, optional description, publication text,
 * optional image and optional signature. Only fullName and publishedOn are required non-null.
 * equals, hashCode and toString use all five fields.
 */
package app.specialist.review;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

public final class SpecialistReviewerUiBinding {
    public final String fullName;
    public final String description;
    public final String publishedOn;
    public final String image;
    public final String signature;

    /**
     * description, image and signature are not checked and may be null.
     */
    public SpecialistReviewerUiBinding(String fullName, String description, String publishedOn, String image, String signature) {
        Intrinsics.checkParameterIsNotNull(fullName, "fullName");
        Intrinsics.checkParameterIsNotNull(publishedOn, "publishedOn");
        this.fullName = fullName;
        this.description = description;
        this.publishedOn = publishedOn;
        this.image = image;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SpecialistReviewerUiBinding) {
                SpecialistReviewerUiBinding specialistReviewerUiBinding = (SpecialistReviewerUiBinding) o;
                // The null-safe comparison lets two reviewers with a null description, and all
                // other fields matching, count as equal.
                if (Intrinsics.areEqual(this.fullName, specialistReviewerUiBinding.fullName) && Intrinsics.areEqual(this.description, specialistReviewerUiBinding.description) && Intrinsics.areEqual(this.publishedOn, specialistReviewerUiBinding.publishedOn) && Intrinsics.areEqual(this.image, specialistReviewerUiBinding.image) && Intrinsics.areEqual(this.signature, specialistReviewerUiBinding.signature)) {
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
        // Worked example: fullName "a" (97), publishedOn "b" (98), other fields null: hash1 =
        // 3007, hash2 = 3007*31 = 93217, hash3 = (93217+98)*31 = 2892765, hash4 = 2892765*31 =
        // 89675715, and the result is 89675715 + 0.
        int i = 0;
        String fullName = this.fullName;
        int hash1 = (fullName != null ? fullName.hashCode() : 0) * 31;
        String description = this.description;
        int hash2 = (hash1 + (description != null ? description.hashCode() : 0)) * 31;
        String publishedOn = this.publishedOn;
        int hash3 = (hash2 + (publishedOn != null ? publishedOn.hashCode() : 0)) * 31;
        String image = this.image;
        int hash4 = (hash3 + (image != null ? image.hashCode() : 0)) * 31;
        String signature = this.signature;
        if (signature != null) {
            i = signature.hashCode();
        }
        return hash4 + i;
    }

    @Override
    public String toString() {
        // The text lists the fields in declaration order, and a null field prints as "null".
        StringBuilder builder = ActivityLauncher.O("SpecialistReviewerUiBinding(fullName=");
        builder.append(this.fullName);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", publishedOn=");
        builder.append(this.publishedOn);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", signature=");
        return ActivityLauncher.H(builder, this.signature, ")");
    }
}
