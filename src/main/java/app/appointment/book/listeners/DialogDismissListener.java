/*
 * Click handler whose only action is to dismiss the booking-locked dialog passed to its
 * constructor, whatever view was clicked.
 */
package app.appointment.book.listeners;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    private final BookingLockedDialogFragment dialog;

    public DialogDismissListener(BookingLockedDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
