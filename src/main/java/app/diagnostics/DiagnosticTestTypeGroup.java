/*
 * Serializable grouping of subgroups under a title and a test type name. equals, hashCode and
 * toString all read the three fields. testTypeName is the only field that is not final, so it can
 * be reassigned after construction.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import java.io.Serializable;
import java.util.List;

public final class DiagnosticTestTypeGroup implements Serializable {
    public final String title;
    /**
     * Reassigning this changes equals and hashCode. Do not change it while the instance is a
     * HashMap key or a HashSet member, or the lookup can no longer find it.
     */
    public String testTypeName;
    public final List<DiagnosticTestTypeSubgroup> diagnosticTestTypeSubgroups;

    /**
     * All three arguments are checked for null; the subgroup list is stored by reference.
     */
    public DiagnosticTestTypeGroup(String title, String testTypeName, List<DiagnosticTestTypeSubgroup> diagnosticTestTypeSubgroups) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(testTypeName, "testTypeName");
        Intrinsics.checkParameterIsNotNull(diagnosticTestTypeSubgroups, "diagnosticTestTypeSubgroups");
        this.title = title;
        this.testTypeName = testTypeName;
        this.diagnosticTestTypeSubgroups = diagnosticTestTypeSubgroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiagnosticTestTypeGroup) {
                DiagnosticTestTypeGroup diagnosticTestTypeGroup = (DiagnosticTestTypeGroup) o;
                // The subgroup lists compare in order, so the same subgroups in a different order
                // make the groups unequal.
                if (Intrinsics.areEqual(this.title, diagnosticTestTypeGroup.title) && Intrinsics.areEqual(this.testTypeName, diagnosticTestTypeGroup.testTypeName) && Intrinsics.areEqual(this.diagnosticTestTypeSubgroups, diagnosticTestTypeGroup.diagnosticTestTypeSubgroups)) {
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
        // Worked example: with title "a" (hash 97), testTypeName "b" (98) and an empty list (1):
        // hash1 = 97*31 = 3007, hash2 = (3007+98)*31 = 96255, and the result is 96255 + 1 = 96256.
        int i = 0;
        String title = this.title;
        int hash1 = (title != null ? title.hashCode() : 0) * 31;
        String testTypeName = this.testTypeName;
        int hash2 = (hash1 + (testTypeName != null ? testTypeName.hashCode() : 0)) * 31;
        List<DiagnosticTestTypeSubgroup> diagnosticTestTypeSubgroups = this.diagnosticTestTypeSubgroups;
        if (diagnosticTestTypeSubgroups != null) {
            i = diagnosticTestTypeSubgroups.hashCode();
        }
        return hash2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("DiagnosticTestTypeGroup(title=");
        builder.append(this.title);
        builder.append(", testTypeName=");
        builder.append(this.testTypeName);
        builder.append(", diagnosticTestTypeSubgroups=");
        builder.append(this.diagnosticTestTypeSubgroups);
        builder.append(")");
        return builder.toString();
    }
}
