/*
 * Starts saving the edit screen's selection: the keyboard is hidden, the loader shown, and the
 * patient id, selected items and history type sent through requestRepository, with
 * MedicalHistorySaveCallback dismissing the loader afterwards.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

public final class MedicalHistorySaveClickListener implements View.OnClickListener {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistorySaveClickListener(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();

        activity.loaderManager.show(activity);

        activity.requestRepository.saveMedicalRecord(activity.patientId, activity.selectedItems, activity.historyType, new MedicalHistorySaveCallback(activity));
    }
}
