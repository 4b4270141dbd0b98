/*
 * Tells the booking view model that the exit dialog was dismissed. It reaches the activity through
 * the BookingExitObserver that built the dialog.
 */
package app.booking;

import android.content.DialogInterface;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {

    public final BookingExitObserver observer;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.observer.activity.getViewModel().onExitDialogDismissed();
    }

    public ExitDialogDismissListener(BookingExitObserver observer) {
        this.observer = observer;
    }
}
