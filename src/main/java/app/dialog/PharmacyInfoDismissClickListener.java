/*
 * Dismisses a PharmacyInfoDialog on click, calling dismiss directly with no isShowing check.
 */
package app.dialog;

import android.view.View;

import com.syrolio.dialogs.PharmacyInfoDialog;

public final class PharmacyInfoDismissClickListener implements View.OnClickListener {
    public PharmacyInfoDismissClickListener(PharmacyInfoDialog pharmacyInfoDialog) {
        this.dialog = pharmacyInfoDialog;
    }

    public final PharmacyInfoDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
