/*
 * Mirrors Hl7Data for display, holding the notes, the collection time string and a list of
 * Hl7ItemUiBinding rows as one immutable value with structural equality. All three arguments must
 * be non-null.
 */
package g.a.patientmodels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Hl7DataUiBinding {
    public final List<String> notes;
    public final String collectedOn;
    public final List<Hl7ItemUiBinding> hl7ItemUiBindings;

    public Hl7DataUiBinding(
            List<String> notes,
            String collectedOn,
            List<Hl7ItemUiBinding> hl7ItemUiBindings
    ) {
        // Throws on the first null argument before any assignment, so every field of a built
        // instance is non-null.
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        Intrinsics.checkParameterIsNotNull(collectedOn, "collectedOn");
        Intrinsics.checkParameterIsNotNull(hl7ItemUiBindings, "hl7ItemUiBindings");
        this.notes = notes;
        this.collectedOn = collectedOn;
        // Stored by reference as passed; empty lists are accepted and compare equal to other empty
        // lists.
        this.hl7ItemUiBindings = hl7ItemUiBindings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Hl7DataUiBinding) {
            Hl7DataUiBinding other = (Hl7DataUiBinding) obj;
            // Compares notes, then collectedOn, then the row list, stopping at the first mismatch;
            // row order matters because List equality is positional.
            return Intrinsics.areEqual(notes, other.notes) &&
                    Intrinsics.areEqual(collectedOn, other.collectedOn) &&
                    Intrinsics.areEqual(hl7ItemUiBindings, other.hl7ItemUiBindings);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (collectedOn != null ? collectedOn.hashCode() : 0);
        result = 31 * result + (hl7ItemUiBindings != null ? hl7ItemUiBindings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Hl7DataUiBinding(notes=" + notes + ", collectedOn=" + collectedOn + ", hl7ItemUiBindings=" + hl7ItemUiBindings + ")";
    }
}
