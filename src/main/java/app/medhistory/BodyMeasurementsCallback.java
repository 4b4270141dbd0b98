/*
 * Fills the body measurements form from a fetched medical history response. On success it
 * dismisses the loading dialog. It then handles height and weight separately, switching the
 * activity to the metric or imperial input that matches each stored measurement system and
 * prefilling it. Imperial values are split into feet and inches or into stones and pounds. On
 * failure it dismisses the dialog and shows the general server error.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.customcontrols.DcaGreyEditTextImperialMeasurement;
import com.syrolio.webservice.entities.DcaBodyMeasurementsHistory;
import com.syrolio.webservice.entities.DcaMedicalHistory;

import app.medhistory.sections.FeetAndInches;
import app.medhistory.sections.StonesAndPounds;
import app.ui.tags.ResponseCallback;

public class BodyMeasurementsCallback implements ResponseCallback {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsCallback(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object historyResponse) {
        DcaMedicalHistory response = (DcaMedicalHistory) historyResponse;
        // The dialog is released before any null check, so it is dismissed even when the response
        // or its measurements are missing.
        activity.loaderManager.releaseDialog();

        if (response != null) {
            DcaBodyMeasurementsHistory bodyMeasurements = response.getBodyMeasurements();
            if (bodyMeasurements != null) {
                // Measurement system ordinal: 1 is metric, 2 is imperial
                if (bodyMeasurements.hasHeight()) {
                    int ordinal = bodyMeasurements.getHeight().getMeasurementSystem().ordinal();
                    // An ordinal other than 1 or 2 leaves both height inputs untouched, but the
                    // save button below is still hidden.
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            activity.switchToImperialHeight();
                            // The single stored value is split by FeetAndInches into its feet and
                            // inches parts, and each part is written into its own field.
                            FeetAndInches height = new FeetAndInches(bodyMeasurements.getHeight().getValue());
                            DcaGreyEditTextImperialMeasurement heightInput = activity.heightImperial;
                            String feet = String.valueOf(height.feet);
                            String inches = String.valueOf(height.inches);
                            heightInput.firstValueEditText.setText(feet);
                            heightInput.secondValueEditText.setText(inches);
                            heightInput.showActive();
                        }
                    } else {
                        activity.switchToMetricHeight();
                        activity.heightMetric.setPreselectedValue(String.valueOf(bodyMeasurements.getHeight().getValue()));
                    }
                    // This is hidden whenever a height is present, whichever branch ran. The
                    // weight block below hides it again independently, so either measurement alone
                    // is enough.
                    activity.saveButton.setVisibility(View.INVISIBLE);
                }
                if (bodyMeasurements.hasWeight()) {
                    int ordinal = bodyMeasurements.getWeight().getMeasurementSystem().ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            activity.switchToImperialWeight();
                            // This mirrors the height case: StonesAndPounds splits the stored
                            // value into stones for the first field and pounds for the second.
                            StonesAndPounds weight = new StonesAndPounds(bodyMeasurements.getWeight().getValue());
                            DcaGreyEditTextImperialMeasurement weightInput = activity.weightImperial;
                            String stones = String.valueOf(weight.stones);
                            String pounds = String.valueOf(weight.pounds);
                            weightInput.firstValueEditText.setText(stones);
                            weightInput.secondValueEditText.setText(pounds);
                            weightInput.showActive();
                        }
                    } else {
                        activity.switchToMetricWeight();
                        activity.weightMetric.setPreselectedValue(String.valueOf(bodyMeasurements.getWeight().getValue()));
                    }
                    activity.saveButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Like the success path, this releases the dialog first. It then shows a general server error
     * and does not display the error text itself.
     */
    @Override
    public void onError(String error) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
