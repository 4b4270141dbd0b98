/*
 * Holds one test result line: reference, name, notes, value with its type and units, upper and
 * lower bounds as text, an out-of-range flag and a patient id. The constructor rejects null for
 * every reference argument, and equals, hashCode and toString cover all ten fields. The fields are
 * declared after the methods, which Java allows; the constructor still assigns each of them.
 */
package g.a.patientmodels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Hl7Item {
    public Hl7Item(
            String testReference,
            String name,
            List<String> notes,
            String value,
            String valueType,
            String units,
            String upperRange,
            String lowerRange,
            boolean isOutsideRange,
            String patientId
    ) {
        // Nine null checks, one per reference argument; the boolean needs none, so every stored
        // string and the notes list are non-null.
        Intrinsics.checkParameterIsNotNull(testReference, "testReference");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(valueType, "valueType");
        Intrinsics.checkParameterIsNotNull(units, "units");
        Intrinsics.checkParameterIsNotNull(upperRange, "upperRange");
        Intrinsics.checkParameterIsNotNull(lowerRange, "lowerRange");
        Intrinsics.checkParameterIsNotNull(patientId, "patientId");
        // Value and both bounds stay strings, so no numeric parsing happens here and text such as
        // "<5" is kept unchanged.
        this.testReference = testReference;
        this.name = name;
        this.notes = notes;
        this.value = value;
        this.valueType = valueType;
        this.units = units;
        this.upperRange = upperRange;
        this.lowerRange = lowerRange;
        // The out-of-range flag is taken as given; this class never compares value against
        // upperRange or lowerRange to derive it.
        this.isOutsideRange = isOutsideRange;
        this.patientId = patientId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Hl7Item) {
            Hl7Item other = (Hl7Item) obj;
            // All ten fields must match, including patientId, so the same test for two different
            // patients is never equal.
            return Intrinsics.areEqual(testReference, other.testReference) &&
                    Intrinsics.areEqual(name, other.name) &&
                    Intrinsics.areEqual(notes, other.notes) &&
                    Intrinsics.areEqual(value, other.value) &&
                    Intrinsics.areEqual(valueType, other.valueType) &&
                    Intrinsics.areEqual(units, other.units) &&
                    Intrinsics.areEqual(upperRange, other.upperRange) &&
                    Intrinsics.areEqual(lowerRange, other.lowerRange) &&
                    isOutsideRange == other.isOutsideRange &&
                    Intrinsics.areEqual(patientId, other.patientId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Ten fields folded with factor 31 from 0; isOutsideRange adds 1 or 0, e.g. a running 7
        // becomes 31 * 7 + 1 = 218 when the flag is true.
        int result = 0;
        result = 31 * result + (testReference != null ? testReference.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (valueType != null ? valueType.hashCode() : 0);
        result = 31 * result + (units != null ? units.hashCode() : 0);
        result = 31 * result + (upperRange != null ? upperRange.hashCode() : 0);
        result = 31 * result + (lowerRange != null ? lowerRange.hashCode() : 0);
        result = 31 * result + (isOutsideRange ? 1 : 0);
        result = 31 * result + (patientId != null ? patientId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all ten fields as name=value pairs in constructor order; the notes list uses its
        // own toString.
        return "Hl7Item(testReference=" + testReference + ", name=" + name + ", notes=" + notes + ", value=" + value + ", valueType=" + valueType + ", units=" + units + ", upperRange=" + upperRange + ", lowerRange=" + lowerRange + ", isOutsideRange=" + isOutsideRange + ", patientId=" + patientId + ")";
    }

    public final String testReference;
    public final String name;
    public final List<String> notes;
    public final String value;
    public final String valueType;
    public final String units;
    public final String upperRange;
    public final String lowerRange;
    public final boolean isOutsideRange;
    public final String patientId;
}
