/*
 * LiveData observer that turns an exit request from the booking flow into UI. ExitType ordinal 0
 * shows the exit confirmation dialog, and ordinal 1 finishes the activity at once. The dialog's
 * button and dismiss listeners reach the activity through this observer's activity field.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentActivity;

import app.dialog.ExitBookApptDialog;
import app.navigation.directions.StateNavigator.ExitType;

public final class BookingExitObserver<T> implements androidx.lifecycle.Observer {
    public final BookAppointmentActivity activity;

    public BookingExitObserver(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        try {
            ExitType exitType = (ExitType) o;
            if (exitType != null) {
                // Dispatch goes by ordinal, so reordering the ExitType constants changes which
                // behaviour each one gets.
                int ordinal = exitType.ordinal();
                if (ordinal == 0) {
                    ExitBookApptDialog exitDialog = new ExitBookApptDialog(this.activity);
                    FinishEnabledClickListener endListener = new FinishEnabledClickListener(this);
                    exitDialog.endButton.setOnClickListener(endListener);
                    exitDialog.setOnDismissListener(new ExitDialogDismissListener(this));
                    exitDialog.show();
                    return;
                }
                if (ordinal == 1) {
                    this.activity.finish();
                    return;
                }
            }
            // A null value, or any ordinal other than 0 or 1, ends here. The Throwable is rethrown
            // unchecked and fails the observer callback.
            throw new Throwable("Exit direction does not exist!");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
