/*
 * Click listener that dismisses the reschedule back dialog if it is open and then finishes the
 * reschedule activity.
 */
package app.booking;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.appointment.RescheduleAppointmentActivity;

public final class RescheduleDialogCloseListener implements View.OnClickListener {

    public final RescheduleAppointmentActivity activity;

    @Override
    public final void onClick(View it) {
        RescheduleAppointmentActivity activity = this.activity;
        Dialog backDialog = activity.backDialog;
        // The null check covers a back dialog that was never created. Dismissing a showing dialog
        // before finish keeps it from outliving the activity's window.
        if (backDialog != null && backDialog.isShowing()) {
            activity.backDialog.dismiss();
        }
        activity.finish();
    }

    public RescheduleDialogCloseListener(RescheduleAppointmentActivity activity) {
        this.activity = activity;
    }
}
