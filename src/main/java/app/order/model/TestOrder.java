/*
 * Holds a test order's timestamp string, its test names and an expedited flag, compared and hashed
 * by value over all three fields.
 */
package app.order.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TestOrder {

    public final String orderedAt;
    public final List<String> tests;
    /**
     * The only mutable field; changing it changes equals and hashCode, so it must not change while
     * the order sits in a hash-based set or map.
     */
    public boolean expedited;

    public TestOrder(String orderedAt, List<String> tests, boolean expedited, int i) {
        // Both references are checked here and the fields are final, so orderedAt and tests stay
        // non-null for the object's lifetime.
        Intrinsics.checkParameterIsNotNull(orderedAt, "orderedAt");
        Intrinsics.checkParameterIsNotNull(tests, "tests");
        // bit 4 of the mask means "expedited" was omitted and defaults to false
        boolean isExpedited = ((i & 4) != 0) ? false : expedited;
        this.orderedAt = orderedAt;
        this.tests = tests;
        this.expedited = isExpedited;
    }

    @Override
    public String toString() {
        // Lists only the test names, joined by ", " with no prefix or suffix; limit -1 means no
        // truncation, so the "..." marker never appears. Tests ["A", "B"] give "A, B", and
        // orderedAt and expedited are not shown.
        return CollectionsKt.joinToString(this.tests, ", ", "", "", -1, "...", null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TestOrder) {
                TestOrder other = (TestOrder) o;
                if (Intrinsics.areEqual(this.orderedAt, other.orderedAt) && Intrinsics.areEqual(this.tests, other.tests) && this.expedited == other.expedited) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.orderedAt;
        int i = 0;
        // Combines as (hash(orderedAt) * 31 + hash(tests)) * 31 + (expedited ? 1 : 0), covering
        // the same three fields equals compares.
        int result = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.tests;
        if (list != null) {
            i = list.hashCode();
        }
        int result2 = (result + i) * 31;
        boolean z = this.expedited;
        return result2 + (z ? 1 : 0);
    }
}
