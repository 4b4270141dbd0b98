/*
 * Serializable, immutable participant with a name, a description and an optional image and
 * signature. Only fullName and description are required non-null. equals, hashCode and toString
 * use all four fields.
 */
package app.specialist.review;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

public final class ReviewParticipant implements Serializable {
    public final String fullName;
    public final String description;
    public final String image;
    public final String signature;

    public ReviewParticipant(String fullName, String description, String image, String signature) {
        Intrinsics.checkParameterIsNotNull(fullName, "fullName");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.fullName = fullName;
        this.description = description;
        // image and signature are not checked and may be null; a null prints as "null" and hashes
        // as zero.
        this.image = image;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // An instanceof check is enough here because the class is final, so no subclass can
            // break symmetry.
            if (o instanceof ReviewParticipant) {
                ReviewParticipant reviewParticipant = (ReviewParticipant) o;
                if (Intrinsics.areEqual(this.fullName, reviewParticipant.fullName) && Intrinsics.areEqual(this.description, reviewParticipant.description) && Intrinsics.areEqual(this.image, reviewParticipant.image) && Intrinsics.areEqual(this.signature, reviewParticipant.signature)) {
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
        // Worked example: fullName "a" (97), description "b" (98), image and signature null: hash1
        // = 3007, hash2 = (3007+98)*31 = 96255, hash3 = 96255*31 = 2983905, and the result is
        // 2983905 + 0 = 2983905.
        int i = 0;
        String fullName = this.fullName;
        int hash1 = (fullName != null ? fullName.hashCode() : 0) * 31;
        String description = this.description;
        int hash2 = (hash1 + (description != null ? description.hashCode() : 0)) * 31;
        String image = this.image;
        int hash3 = (hash2 + (image != null ? image.hashCode() : 0)) * 31;
        String signature = this.signature;
        if (signature != null) {
            i = signature.hashCode();
        }
        return hash3 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("ReviewParticipantModel(fullName=");
        builder.append(this.fullName);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", signature=");
        return ActivityLauncher.H(builder, this.signature, ")");
    }
}
