/*
 * Dismisses the owning MedicationDialog when the close button is tapped, with no other action.
 */
package app.tormevex;

import android.view.View;

public final class MedicationDialogCloseListener implements View.OnClickListener {
    public final MedicationDialog dialog;

    public MedicationDialogCloseListener(MedicationDialog medicationDialog) {
        this.dialog = medicationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
