/*
 * Serializable entry pairing a test id with a list of names and a list of documents. All three
 * constructor arguments are required non-null, and equals, hashCode and toString cover all three
 * fields.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import java.io.Serializable;
import java.util.List;

public final class DiagnosticTestTypeSubgroup implements Serializable {
    public final String testId;
    /**
     * Stored by reference; equality depends on the order of the names.
     */
    public final List<String> names;
    /**
     * Stored by reference; each element is compared through DiagnosticTestDocument.equals.
     */
    public final List<DiagnosticTestDocument> documents;

    public DiagnosticTestTypeSubgroup(String testId, List<String> names, List<DiagnosticTestDocument> documents) {
        Intrinsics.checkParameterIsNotNull(testId, "testId");
        Intrinsics.checkParameterIsNotNull(names, "names");
        Intrinsics.checkParameterIsNotNull(documents, "documents");
        this.testId = testId;
        this.names = names;
        this.documents = documents;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiagnosticTestTypeSubgroup) {
                DiagnosticTestTypeSubgroup diagnosticTestTypeSubgroup = (DiagnosticTestTypeSubgroup) o;
                // Both lists compare element by element in order, so the same names in a different
                // order make two subgroups unequal.
                if (Intrinsics.areEqual(this.testId, diagnosticTestTypeSubgroup.testId) && Intrinsics.areEqual(this.names, diagnosticTestTypeSubgroup.names) && Intrinsics.areEqual(this.documents, diagnosticTestTypeSubgroup.documents)) {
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
        // Worked example: testId "a" (97) with two empty lists (hash 1 each): hash1 = 97*31 =
        // 3007, hash2 = (3007+1)*31 = 93248, and the result is 93248 + 1 = 93249.
        int i = 0;
        String testId = this.testId;
        int hash1 = (testId != null ? testId.hashCode() : 0) * 31;
        List<String> names = this.names;
        int hash2 = (hash1 + (names != null ? names.hashCode() : 0)) * 31;
        List<DiagnosticTestDocument> documents = this.documents;
        if (documents != null) {
            i = documents.hashCode();
        }
        return hash2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("DiagnosticTestTypeSubgroup(testId=");
        builder.append(this.testId);
        builder.append(", names=");
        builder.append(this.names);
        builder.append(", documents=");
        builder.append(this.documents);
        builder.append(")");
        return builder.toString();
    }
}
