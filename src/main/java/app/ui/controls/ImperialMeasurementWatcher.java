/*
 * Re-evaluates an imperial measurement field after every edit. The header is shown when isAnyValid
 * reports a valid part and hidden otherwise. The owning BodyMeasurementsActivity's save button is
 * then made visible or invisible from its hasValidMeasurements check.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.customcontrols.DcaGreyEditTextImperialMeasurement;

public class ImperialMeasurementWatcher implements TextWatcher {
    public final DcaGreyEditTextImperialMeasurement measurement;

    public ImperialMeasurementWatcher(DcaGreyEditTextImperialMeasurement measurement) {
        this.measurement = measurement;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Validity, not emptiness, decides the header here, unlike the metric watcher, which only
        // looks for text.
        if (this.measurement.isAnyValid()) {
            this.measurement.showActive();
        } else {
            this.measurement.hideHeader();
        }
        DcaGreyEditTextImperialMeasurement.Listener savedListener = this.measurement.listener;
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
