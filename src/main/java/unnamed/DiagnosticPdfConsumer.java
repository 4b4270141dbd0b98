/*
 * Routes URL strings emitted to TorbeVanActivity. The URL branch hands the string to
 * NavigationKt.openUrl. The PDF branch stores it on the activity as pdfUrl, wraps it in a
 * DiagnosticTestAction, and passes that to the DiagnosticResultsManager's storage permission
 * request.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;

import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;

import app.lifecycle.NavigationKt;
import app.booking2.DiagnosticResultsManager;
import app.medhistory.diagnostictest.listeners.DiagnosticTestAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Observer of URL strings for TorbeVanActivity. Kind 0 opens the URL, and kind 1 downloads
 * the PDF behind a storage permission request.
 */
public final class DiagnosticPdfConsumer<T> implements Observer {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                String url = (String)obj;
                TorbeVanActivity activity = (TorbeVanActivity)this.target;
                Intrinsics.checkExpressionValueIsNotNull(url, "it");
                NavigationKt.openUrl(activity, url);
                break;
            case 1:
                String pdfUrl = (String)obj;
                TorbeVanActivity pdfActivity = (TorbeVanActivity)this.target;
                Intrinsics.checkExpressionValueIsNotNull(pdfUrl, "url");
                // pdfUrl is saved on the activity before the permission request, so it is set
                // whether or not the request goes ahead.
                pdfActivity.pdfUrl = pdfUrl;
                DiagnosticResultsManager manager = pdfActivity.downloadPdfManager;
                if(manager == null) {
                    // A manager that was never assigned raises Kotlin's uninitialized property
                    // exception. The throw null after it is never reached, but it ends the branch
                    // for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPdfManager");
                    throw null;
                }

                // The action carries the same activity and URL that were just stored.
                DiagnosticTestAction action = new DiagnosticTestAction(pdfActivity, pdfUrl);
                NavigationKt.emptyString(StringCompanionObject.INSTANCE);
                manager.requestStoragePermission(pdfActivity, action, "", 107);
                break;
            default:
                throw null;
        }

    }

    public DiagnosticPdfConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
