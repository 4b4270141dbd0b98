/*
 * Closes the body measurements screen on click by finishing the activity passed in; the listener
 * keeps no other state than that reference.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;

public final class BodyMeasurementsCloseClickListener implements View.OnClickListener {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsCloseClickListener(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
