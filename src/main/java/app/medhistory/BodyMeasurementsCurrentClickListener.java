/*
 * On click, asks the body measurements activity to switch its height entry to metric units; the
 * listener keeps no state beyond that activity.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;

public final class BodyMeasurementsCurrentClickListener implements View.OnClickListener {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsCurrentClickListener(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchToMetricHeight();
    }
}
