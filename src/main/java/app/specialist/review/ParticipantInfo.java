/*
 * Mutable participant record with four nullable strings. equals and hashCode both cover all four
 * fields, so they stay consistent with each other.
 */
package app.specialist.review;

import java.util.Objects;

public class ParticipantInfo {
    public String fullName;
    public String description;
    public String image;
    public String signature;

    public ParticipantInfo(String fullName, String description, String image, String signature) {
        this.fullName = fullName;
        this.description = description;
        this.image = image;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a ParticipantInfo,
        // even when all fields match.
        if (o == null || ParticipantInfo.class != o.getClass()) return false;
        ParticipantInfo that = (ParticipantInfo) o;
        // By De Morgan, the double negation is true only when all four Objects.equals calls return
        // true.
        return !(
                !Objects.equals(fullName, that.fullName) ||
                        !Objects.equals(description, that.description) ||
                        !Objects.equals(image, that.image) ||
                        !Objects.equals(signature, that.signature)
        );
    }

    @Override
    public int hashCode() {
        // Objects.hash starts from 1, so four nulls give 31^4 = 923521, not 0.
        return Objects.hash(fullName, description, image, signature);
    }
}
