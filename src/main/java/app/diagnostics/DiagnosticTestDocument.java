/*
 * Serializable value for one document attached to a test: its attachment type, document id, link
 * and result-received text. All four constructor arguments must be non-null. equals, hashCode and
 * toString each use all four fields, so DiagnosticTest and DiagnosticTestTypeSubgroup can compare
 * their document lists element by element.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import app.appointment.model.AttachmentType;

import java.io.Serializable;

public final class DiagnosticTestDocument implements Serializable {
    public final AttachmentType type;
    public final String documentId;
    public final String url;
    /**
     * Stored as the given text; nothing here parses it as a date.
     */
    public final String resultReceivedOn;

    public DiagnosticTestDocument(AttachmentType type, String documentId, String url, String resultReceivedOn) {
        // Each check throws on null before any field is set, so every field is non-null after
        // construction.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(documentId, "documentId");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(resultReceivedOn, "resultReceivedOn");
        this.type = type;
        this.documentId = documentId;
        this.url = url;
        this.resultReceivedOn = resultReceivedOn;
    }

    @Override
    public boolean equals(Object o) {
        // Two documents are equal only when type, documentId, url and resultReceivedOn all match,
        // compared null-safely in that order.
        if (this != o) {
            if (o instanceof DiagnosticTestDocument) {
                DiagnosticTestDocument diagnosticTestDocument = (DiagnosticTestDocument) o;
                if (Intrinsics.areEqual(this.type, diagnosticTestDocument.type) && Intrinsics.areEqual(this.documentId, diagnosticTestDocument.documentId) && Intrinsics.areEqual(this.url, diagnosticTestDocument.url) && Intrinsics.areEqual(this.resultReceivedOn, diagnosticTestDocument.resultReceivedOn)) {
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
        // Computes ((h(type)*31 + h(documentId))*31 + h(url))*31 + h(resultReceivedOn), with int
        // overflow wrapping. Since the constructor forbids nulls, the zero branches are not
        // reached for instances it builds.
        int i = 0;
        AttachmentType type = this.type;
        int hash1 = (type != null ? type.hashCode() : 0) * 31;
        String documentId = this.documentId;
        int hash2 = (hash1 + (documentId != null ? documentId.hashCode() : 0)) * 31;
        String url = this.url;
        int hash3 = (hash2 + (url != null ? url.hashCode() : 0)) * 31;
        String resultReceivedOn = this.resultReceivedOn;
        if (resultReceivedOn != null) {
            i = resultReceivedOn.hashCode();
        }
        return hash3 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = ActivityLauncher.O("DiagnosticTestDocument(type=");
        builder.append(this.type);
        builder.append(", documentId=");
        builder.append(this.documentId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", resultReceivedOn=");
        return ActivityLauncher.H(builder, this.resultReceivedOn, ")");
    }
}
