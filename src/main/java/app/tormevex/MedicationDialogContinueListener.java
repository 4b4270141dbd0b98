/*
 * Dismisses the owning MedicationDialog when the continue button is tapped; it does nothing else,
 * so it behaves like the close button.
 */
package app.tormevex;

import android.view.View;

public final class MedicationDialogContinueListener implements View.OnClickListener {
    public final MedicationDialog dialog;

    public MedicationDialogContinueListener(MedicationDialog medicationDialog) {
        this.dialog = medicationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
