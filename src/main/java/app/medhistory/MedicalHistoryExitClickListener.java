/*
 * Leaves the medical history edit screen without saving: the keyboard is hidden, an analytics
 * event tagged with the history section is logged, then the activity finishes with no result set
 * here.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

public final class MedicalHistoryExitClickListener implements View.OnClickListener {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryExitClickListener(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();
        activity.analyticsLogger.logEvent2(activity.analyticsBuilder.start("patient - medical history - exited without saving").withSection(activity.historyType).build());
        activity.finish();
    }
}
