/*
 * On click, opens the body measurements screen for one patient: the intent is built from the row
 * holder's context, and the launch, together with the fragment and the patient id, is left to
 * NavigationKt.startWithPatientId.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.medhistory.BodyMeasurementsActivity;

import app.lifecycle.NavigationKt;
import app.appointments.MedicalHistoryFragment;

public final class BodyMeasurementsClickListener
implements View.OnClickListener {
    /**
     * Row holder whose context both addresses the intent and is passed as the launching context.
     */
    public final MedicalHistoryAdapter.BodyMeasurementsHolder activity;
    /**
     * Fragment handed to startWithPatientId along with the intent.
     */
    public final MedicalHistoryFragment patient;
    public final String patientId;

    public BodyMeasurementsClickListener(MedicalHistoryAdapter.BodyMeasurementsHolder bodyMeasurementsHolder, MedicalHistoryFragment medicalHistoryFragment, String patientId) {
        this.activity = bodyMeasurementsHolder;
        this.patient = medicalHistoryFragment;
        this.patientId = patientId;
    }

    @Override
    public final void onClick(View view) {
        MedicalHistoryAdapter.BodyMeasurementsHolder holder = this.activity;
        MedicalHistoryFragment medicalHistoryFragment = this.patient;
        String patientId = this.patientId;
        Context context = holder.context;
        NavigationKt.startWithPatientId(new Intent(context, BodyMeasurementsActivity.class), context, medicalHistoryFragment, patientId);
    }
}
