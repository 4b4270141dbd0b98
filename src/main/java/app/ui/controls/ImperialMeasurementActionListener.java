/*
 * Handles the keyboard action on an imperial measurement field for Search, Done or Next, or an
 * Enter key-down. It shows the active header when any part of the field is valid and hides the
 * header otherwise. It then shows or hides the owning screen's save button.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.customcontrols.DcaGreyEditTextImperialMeasurement;

public final class ImperialMeasurementActionListener implements TextView.OnEditorActionListener {
    public final DcaGreyEditTextImperialMeasurement measurement;

    public ImperialMeasurementActionListener(DcaGreyEditTextImperialMeasurement measurement) {
        this.measurement = measurement;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3 || actionId == 6 || actionId == 5 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            // Uses the field's own validity test rather than just checking for text.
            if (this.measurement.isAnyValid()) {
                this.measurement.showActive();
            } else {
                this.measurement.hideHeader();
            }
            DcaGreyEditTextImperialMeasurement.Listener savedListener = this.measurement.listener;
            if (savedListener != null) {
                // The listener must be a BodyMeasurementsActivity, because any other listener type
                // fails this cast with a ClassCastException.
                BodyMeasurementsActivity activity = (BodyMeasurementsActivity) savedListener;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden save button keeps its
                // layout space. Visibility follows the activity's check of all its measurements,
                // not only this field.
                activity.saveButton.setVisibility(activity.hasValidMeasurements() ? 0 : 4);
            }
        }
        return false;
    }
}
