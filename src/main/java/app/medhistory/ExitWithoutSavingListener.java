/*
 * Click handler that logs an analytics event marking an exit from the social history section
 * without saving, then finishes the activity without saving anything.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SocialHistoryActivity;

public final class ExitWithoutSavingListener implements View.OnClickListener {
    public final SocialHistoryActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.analyticsLogger.logEvent2(this.activity.analyticsBuilder.start("patient - medical history - exited without saving").withMedicalSection("social history").build());
        this.activity.finish();
    }

    public ExitWithoutSavingListener(SocialHistoryActivity activity) {
        this.activity = activity;
    }
}
