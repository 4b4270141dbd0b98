/*
 * Handles the Back key for a DueAppointmentDialog: it closes the dialog if it is showing, then
 * tells the dialog's listener that the user chose to go back.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final DueAppointmentDialog target;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        DueAppointmentDialog dialog = this.target;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.listener.onAppointmentDueDialogGoBackClick();
        }
        // Returns false even for Back, so default key handling still runs after this.
        return false;
    }

    public BackKeyListener(DueAppointmentDialog target) {
        this.target = target;
    }
}
