/*
 * A deferred action bound to one test name; invoking it asks TorbeVanActivity to download that
 * test's PDF. The name is fixed when the action is created and is used only when it runs.
 */
package app.medhistory.diagnostictest.listeners;

import app.functional.VoidAction;
import com.syrolio.activities.medhistory.diagnostictest.TorbeVanActivity;

public final class DiagnosticTestAction implements VoidAction {

    public final String testName;
    public final TorbeVanActivity activity;

    public DiagnosticTestAction(final TorbeVanActivity activity, final String testName) {
        this.activity = activity;
        this.testName = testName;
    }

    @Override
    public final void invoke() {
        activity.downloadPdf(testName);
    }

}
