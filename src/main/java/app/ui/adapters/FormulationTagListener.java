/*
 * Opens a medication dialog for one formulation when a tag is selected. The holder supplies the
 * activity whose fragment manager shows the dialog, and the formulation is passed to the dialog as
 * a serializable argument under the key "formulation".
 */
package app.ui.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.tormevex.MedicationDialog;

import com.syrolio.customcontrols.tags.DcaTag;
import com.syrolio.webservice.entities.DcaFormulation;

/**
 * Listener to trigger the medication dialog
 */
public final class FormulationTagListener implements DcaTag.DcaTagListener {

    public final MedicalHistoryAdapter.MedicationHolder presenter;
    public final DcaFormulation formulation;

    public FormulationTagListener(MedicalHistoryAdapter.MedicationHolder presenter, DcaFormulation formulation) {
        this.presenter = presenter;
        this.formulation = formulation;
    }

    @Override
    public final void onTagSelected(String tag) {
        // With a null formulation a selection does nothing, so no dialog opens without data to
        // show.
        if (this.formulation != null) {
            FragmentActivity activity = this.presenter.activity;
            MedicationDialog dialog = new MedicationDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("formulation", this.formulation);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "medicationDialog");
        }
    }
}
