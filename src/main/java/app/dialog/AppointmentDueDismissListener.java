/*
 * Relays the dismiss event of a DueAppointmentDialog to its listener's
 * onAppointmentDueDialogDismiss, so the host reacts whenever that dialog closes.
 */
package app.dialog;

import android.content.DialogInterface;

public final class AppointmentDueDismissListener implements DialogInterface.OnDismissListener {
    public final DueAppointmentDialog target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.target.listener.onAppointmentDueDialogDismiss();
    }

    public AppointmentDueDismissListener(DueAppointmentDialog target) {
        this.target = target;
    }
}
