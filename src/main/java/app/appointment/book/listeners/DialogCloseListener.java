/*
 * Click handler that dismisses the booking-locked dialog it was built with, whichever view was
 * clicked. It keeps no other state.
 */
package app.appointment.book.listeners;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    private final BookingLockedDialogFragment dialog;

    public DialogCloseListener(BookingLockedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
