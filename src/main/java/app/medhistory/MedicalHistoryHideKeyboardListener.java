/*
 * Hides the keyboard of the medical history edit screen when the view it is registered on is
 * clicked; nothing else changes.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;

public final class MedicalHistoryHideKeyboardListener implements View.OnClickListener {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryHideKeyboardListener(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();
    }
}
