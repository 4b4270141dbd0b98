/*
 * Immutable value for one ordered test: its id, parent result id, patient id, name, order time,
 * type name and attached documents. The constructor rejects null for every argument except
 * orderedAt. Equality and hashing both use all seven fields, so two instances built from the same
 * values act as the same key in a HashMap or HashSet. The documents list is kept by reference, so
 * later changes to that list also change what equals and hashCode report.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import java.util.Date;
import java.util.List;

public final class DiagnosticTest {
    private final String id;
    public final String parentResultId;
    public final String patientId;
    public final String testName;
    /**
     * The only field the constructor lets be null; a null here prints as "null" and adds zero to
     * the hash.
     */
    public final Date orderedAt;
    public final String testTypeName;
    /**
     * Not copied; list equality depends on order and on DiagnosticTestDocument.equals for each
     * element.
     */
    public final List<DiagnosticTestDocument> diagnosticTestDocuments;

    public DiagnosticTest(String id, String parentResultId, String patientId, String testName, Date orderedAt, String testTypeName, List<DiagnosticTestDocument> diagnosticTestDocuments) {
        // The Kotlin runtime check throws before any field is assigned, so a null argument never
        // leaves a half-filled instance; orderedAt is not checked.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(parentResultId, "parentResultId");
        Intrinsics.checkParameterIsNotNull(patientId, "patientId");
        Intrinsics.checkParameterIsNotNull(testName, "testName");
        Intrinsics.checkParameterIsNotNull(testTypeName, "testTypeName");
        Intrinsics.checkParameterIsNotNull(diagnosticTestDocuments, "diagnosticTestDocuments");
        this.id = id;
        this.parentResultId = parentResultId;
        this.patientId = patientId;
        this.testName = testName;
        this.orderedAt = orderedAt;
        this.testTypeName = testTypeName;
        this.diagnosticTestDocuments = diagnosticTestDocuments;
    }

    /**
     * id is the only private field, and this getter is the only way to read it from outside.
     */
    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // DiagnosticTest and all seven fields must match under the null-safe areEqual.
        if (this != o) {
            if (o instanceof DiagnosticTest) {
                DiagnosticTest diagnosticTest = (DiagnosticTest) o;
                if (Intrinsics.areEqual(this.id, diagnosticTest.id) && Intrinsics.areEqual(this.parentResultId, diagnosticTest.parentResultId) && Intrinsics.areEqual(this.patientId, diagnosticTest.patientId) && Intrinsics.areEqual(this.testName, diagnosticTest.testName) && Intrinsics.areEqual(this.orderedAt, diagnosticTest.orderedAt) && Intrinsics.areEqual(this.testTypeName, diagnosticTest.testTypeName) && Intrinsics.areEqual(this.diagnosticTestDocuments, diagnosticTest.diagnosticTestDocuments)) {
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
        // Folds the fields with multiplier 31: each field's hash is added to the running sum,
        // which is then multiplied by 31, and the last field is added without a final multiply. A
        // null counts as zero, and int overflow wraps silently. Because the same seven fields feed
        // equals, equal objects always get equal hashes.
        int i = 0;
        String id = this.id;
        int hash1 = (id != null ? id.hashCode() : 0) * 31;
        String parentResultId = this.parentResultId;
        int hash2 = (hash1 + (parentResultId != null ? parentResultId.hashCode() : 0)) * 31;
        String patientId = this.patientId;
        int hash3 = (hash2 + (patientId != null ? patientId.hashCode() : 0)) * 31;
        String testName = this.testName;
        int hash4 = (hash3 + (testName != null ? testName.hashCode() : 0)) * 31;
        Date orderedAt = this.orderedAt;
        int hash5 = (hash4 + (orderedAt != null ? orderedAt.hashCode() : 0)) * 31;
        String testTypeName = this.testTypeName;
        int hash6 = (hash5 + (testTypeName != null ? testTypeName.hashCode() : 0)) * 31;
        List<DiagnosticTestDocument> diagnosticTestDocuments = this.diagnosticTestDocuments;
        if (diagnosticTestDocuments != null) {
            i = diagnosticTestDocuments.hashCode();
        }
        return hash6 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("DiagnosticTest(id=");
        builder.append(this.id);
        builder.append(", parentResultId=");
        builder.append(this.parentResultId);
        builder.append(", patientId=");
        builder.append(this.patientId);
        builder.append(", testName=");
        builder.append(this.testName);
        builder.append(", orderedAt=");
        builder.append(this.orderedAt);
        builder.append(", testTypeName=");
        builder.append(this.testTypeName);
        builder.append(", diagnosticTestDocuments=");
        builder.append(this.diagnosticTestDocuments);
        builder.append(")");
        return builder.toString();
    }
}
