/*
 * Collects the height and weight picked on the body measurements screen into a DcaBodyMeasurements
 * for the activity's patient and sends it through the activity's MedicalHistoryService. Each value
 * is read in the unit whose metric toggle is checked: metric values go over as floats, while
 * imperial pairs are folded into one whole number of the smaller unit.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;
import com.syrolio.webservice.entities.DcaBodyMeasurements;
import com.syrolio.webservice.entities.DcaHeight;
import com.syrolio.webservice.entities.DcaMeasurementSystem;
import com.syrolio.webservice.entities.DcaWeight;

import app.booking2.MedicalHistoryService;

public final class BodyMeasurementsSubmitListener implements View.OnClickListener {

    public final BodyMeasurementsActivity activity;

    public BodyMeasurementsSubmitListener(BodyMeasurementsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Shown before the request; BodyMeasurementsSaveCallback releases it on both success and
        // error.
        activity.loaderManager.show(activity);

        MedicalHistoryService dcaService = activity.measurementService;

        DcaBodyMeasurements bodyMeasurements = new DcaBodyMeasurements();
        bodyMeasurements.setPatientId(activity.patientId);

        DcaHeight patientHeight;
        // An unchecked metric toggle means the imperial pickers are read; picker values are parsed
        // from strings, so a non-numeric value makes valueOf throw NumberFormatException.
        if (activity.selectMetricHeightButton.isChecked()) {
            patientHeight = new DcaHeight();
            patientHeight.setValue(Float.valueOf(activity.heightMetric.getSelectedValue()));
            patientHeight.setMeasurementSystem(DcaMeasurementSystem.Metric);
        }
        else {
            patientHeight = new DcaHeight();
            int feetAmount = Integer.valueOf(activity.heightImperial.getFirstSelectedValue());
            int inchesAmount = Integer.valueOf(activity.heightImperial.getSecondSelectedValue());
            // Feet and inches become total inches, e.g. 5 ft 11 in gives 5 * 12 + 11 = 71.
            int totalInches = feetAmount * 12 + inchesAmount;
            patientHeight.setValue(totalInches);
            patientHeight.setMeasurementSystem(DcaMeasurementSystem.Imperial);
        }
        bodyMeasurements.setHeight(patientHeight);

        DcaWeight patientWeight;
        if (activity.selectMetricWeightButton.isChecked()) {
            patientWeight = new DcaWeight();
            patientWeight.setValue(Float.valueOf(activity.weightMetric.getSelectedValue()));
            patientWeight.setMeasurementSystem(DcaMeasurementSystem.Metric);
        } else {
            patientWeight = new DcaWeight();
            int stonesAmount = Integer.valueOf(activity.weightImperial.getFirstSelectedValue());
            int poundsAmount = Integer.valueOf(activity.weightImperial.getSecondSelectedValue());
            // Stones and pounds become total pounds, e.g. 11 st 4 lb gives 11 * 14 + 4 = 158.
            int totalPounds = stonesAmount * 14 + poundsAmount;
            patientWeight.setValue(totalPounds);
            patientWeight.setMeasurementSystem(DcaMeasurementSystem.Imperial);
        }
        bodyMeasurements.setWeight(patientWeight);

        dcaService.saveBodyMeasurements(bodyMeasurements, new BodyMeasurementsSaveCallback(activity));
    }
}
