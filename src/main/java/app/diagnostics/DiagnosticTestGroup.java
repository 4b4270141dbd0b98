/*
 * Wraps a list of DiagnosticTest in the single field torbeVan. Equality, hashing and text output
 * all pass through to that list, so two groups are equal exactly when their lists hold equal tests
 * in the same order.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import java.util.List;

public final class DiagnosticTestGroup {
    public final List<DiagnosticTest> torbeVan;

    /**
     * Throws on a null list; a non-null list is stored as passed, not copied.
     */
    public DiagnosticTestGroup(List<DiagnosticTest> torbeVan) {
        Intrinsics.checkParameterIsNotNull(torbeVan, "torbeVan");
        this.torbeVan = torbeVan;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiagnosticTestGroup) {
                if (Intrinsics.areEqual(this.torbeVan, ((DiagnosticTestGroup) o).torbeVan)) {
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
        // Returns the list's own hash, so an empty list gives 1 under the List.hashCode contract.
        List<DiagnosticTest> torbeVan = this.torbeVan;
        if (torbeVan != null) {
            return torbeVan.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("DiagnosticTestGroup(torbeVan=");
        builder.append(this.torbeVan);
        builder.append(")");
        return builder.toString();
    }
}
