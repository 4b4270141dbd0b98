/*
 * Handles the keyboard action on a metric measurement field for Search, Done or Next (ids 3, 6 and
 * 5) or an Enter key-down. Any text shows the active header, and empty text hides it. Then the
 * owning screen's save button is shown or hidden from the screen's own validity check.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.customcontrols.DcaGreyEditTextMetricMeasurement;

public final class MetricMeasurementActionListener implements TextView.OnEditorActionListener {
    public final DcaGreyEditTextMetricMeasurement measurement;

    public MetricMeasurementActionListener(DcaGreyEditTextMetricMeasurement measurement) {
        this.measurement = measurement;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3 || actionId == 6 || actionId == 5 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            // This tests only for the presence of text, not whether the value is valid. The save
            // button below relies on the activity's check instead.
            if (!this.measurement.editTextView.getText().toString().equalsIgnoreCase("")) {
                this.measurement.showActive();
            } else {
                this.measurement.hideHeader();
            }
            DcaGreyEditTextMetricMeasurement.Listener savedListener = this.measurement.listener;
            if (savedListener != null) {
                // The listener must be a BodyMeasurementsActivity, or this cast throws a
                // ClassCastException.
                BodyMeasurementsActivity activity = (BodyMeasurementsActivity) savedListener;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden button still takes up
                // its place in the layout.
                activity.saveButton.setVisibility(activity.hasValidMeasurements() ? 0 : 4);
            }
        }
        return false;
    }
}
