/*
 * On click, asks the body measurements activity to switch its weight entry to metric units; the
 * listener keeps no state beyond that activity.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;

public final class BodyMeasurementsUnitsClickListener implements View.OnClickListener {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsUnitsClickListener(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.switchToMetricWeight();
    }
}
