/*
 * Click listener that only hides the soft keyboard on the reschedule screen.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.RescheduleAppointmentActivity;

public final class RescheduleHideKeyboardListener implements View.OnClickListener {

    public final RescheduleAppointmentActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.hideKeyboard();
    }

    public RescheduleHideKeyboardListener(RescheduleAppointmentActivity activity) {
        this.activity = activity;
    }
}
