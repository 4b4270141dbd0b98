/*
 * Groups a list of notes, a collection time string and a list of Hl7Item results into one
 * immutable value with structural equality. All three arguments must be non-null.
 */
package g.a.patientmodels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Hl7Data {
    public final List<String> notes;
    public final String collectedOn;
    public final List<Hl7Item> hl7Items;

    public Hl7Data(
            List<String> notes,
            String collectedOn,
            List<Hl7Item> hl7Items
    ) {
        // Throws on the first null argument, so none of the three fields is ever null.
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        Intrinsics.checkParameterIsNotNull(collectedOn, "collectedOn");
        Intrinsics.checkParameterIsNotNull(hl7Items, "hl7Items");
        // The lists are kept by reference, not copied, so later changes made by the caller show up
        // in equals, hashCode and toString.
        this.notes = notes;
        this.collectedOn = collectedOn;
        this.hl7Items = hl7Items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Hl7Data) {
            Hl7Data other = (Hl7Data) obj;
            // List equality is element-by-element and order-sensitive, so the same items in a
            // different order make two instances unequal.
            return Intrinsics.areEqual(notes, other.notes) &&
                    Intrinsics.areEqual(collectedOn, other.collectedOn) &&
                    Intrinsics.areEqual(hl7Items, other.hl7Items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (collectedOn != null ? collectedOn.hashCode() : 0);
        result = 31 * result + (hl7Items != null ? hl7Items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Hl7Data(notes=" + notes + ", collectedOn=" + collectedOn + ", hl7Items=" + hl7Items + ")";
    }
}
