/*
 * Holds one display row for a test result: name, value, units, a single range string, an
 * out-of-range flag and notes, as an immutable value with structural equality. The constructor
 * rejects null for all five reference arguments.
 */
package g.a.patientmodels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Hl7ItemUiBinding {
    public final String name;
    public final String value;
    public final String units;
    /**
     * One combined range string, where Hl7Item keeps separate upper and lower bounds; this class
     * does no joining or formatting of them.
     */
    public final String range;
    public final boolean isOutsideRange;
    public final List<String> notes;

    public Hl7ItemUiBinding(
            String name,
            String value,
            String units,
            String range,
            boolean isOutsideRange,
            List<String> notes
    ) {
        // Throws on the first null reference argument, so only the boolean field is left
        // unchecked.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(units, "units");
        Intrinsics.checkParameterIsNotNull(range, "range");
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        this.name = name;
        this.value = value;
        this.units = units;
        this.range = range;
        this.isOutsideRange = isOutsideRange;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Hl7ItemUiBinding) {
            Hl7ItemUiBinding other = (Hl7ItemUiBinding) obj;
            // Compares in field order and stops at the first difference; notes compare element by
            // element and in order.
            return Intrinsics.areEqual(name, other.name) &&
                    Intrinsics.areEqual(value, other.value) &&
                    Intrinsics.areEqual(units, other.units) &&
                    Intrinsics.areEqual(range, other.range) &&
                    isOutsideRange == other.isOutsideRange &&
                    Intrinsics.areEqual(notes, other.notes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (units != null ? units.hashCode() : 0);
        result = 31 * result + (range != null ? range.hashCode() : 0);
        // True adds 1 and false adds 0, so two rows differing only in this flag get different
        // hashes, e.g. 31 * 4 + 1 = 125 versus 124.
        result = 31 * result + (isOutsideRange ? 1 : 0);
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Hl7ItemUiBinding(name=" + name + ", value=" + value + ", units=" + units + ", range=" + range + ", isOutsideRange=" + isOutsideRange + ", notes=" + notes + ")";
    }
}
