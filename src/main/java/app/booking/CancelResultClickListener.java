/*
 * Click handler that closes UnverifiedPatientsActivity with RESULT_CANCELED and no data intent, so
 * the calling screen receives a cancelled result.
 */
package app.booking;

import android.app.Activity;
import android.view.View;

import com.perkbox.medical.R;

public final class CancelResultClickListener implements View.OnClickListener {
    public final UnverifiedPatientsActivity activity;

    public CancelResultClickListener(UnverifiedPatientsActivity unverifiedPatientsActivity) {
        this.activity = unverifiedPatientsActivity;
    }

    @Override
    public final void onClick(View view) {
        UnverifiedPatientsActivity activity = this.activity;
        // The result is set before finish() so the caller receives it, and the slide-down
        // transition follows finish().
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
