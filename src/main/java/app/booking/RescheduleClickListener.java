/*
 * Click handler that asks RescheduleAppointmentActivity to show its exit dialog instead of leaving
 * at once. The clicked view is not used.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.RescheduleAppointmentActivity;

public final class RescheduleClickListener implements View.OnClickListener {
    public final RescheduleAppointmentActivity activity;

    public RescheduleClickListener(RescheduleAppointmentActivity rescheduleAppointmentActivity) {
        this.activity = rescheduleAppointmentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showExitDialog();
    }
}
