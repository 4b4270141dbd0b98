/*
 * Re-evaluates a metric measurement field after every edit: the header is shown for any text and
 * hidden when empty. The owning BodyMeasurementsActivity's save button is then made visible or
 * invisible from hasValidMeasurements.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.customcontrols.DcaGreyEditTextMetricMeasurement;

public class MetricMeasurementWatcher implements TextWatcher {
    public final DcaGreyEditTextMetricMeasurement measurement;

    public MetricMeasurementWatcher(DcaGreyEditTextMetricMeasurement measurement) {
        this.measurement = measurement;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness decides the header here; the activity's validity check decides the save
        // button.
        if (!editable.toString().equalsIgnoreCase("")) {
            this.measurement.showActive();
        } else {
            this.measurement.hideHeader();
        }
        DcaGreyEditTextMetricMeasurement.Listener savedListener = this.measurement.listener;
        if (savedListener != null) {
            // The listener is cast without a check, so it must be a BodyMeasurementsActivity.
            // Visibility 0 shows the save button, and 4 hides it while keeping its space.
            BodyMeasurementsActivity activity = (BodyMeasurementsActivity) savedListener;
            activity.saveButton.setVisibility(activity.hasValidMeasurements() ? 0 : 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

}
