/*
 * Hides the soft keyboard of the legacy booking screen whenever the view it is set on is clicked;
 * it holds only that activity.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

public final class LegacyBookAppointmentHideKeyboardListener implements View.OnClickListener {
    public final LegacyBookAppointmentActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
    }

    public LegacyBookAppointmentHideKeyboardListener(LegacyBookAppointmentActivity legacyBookAppointmentActivity) {
        this.activity = legacyBookAppointmentActivity;
    }
}
