package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

public final class HideKeyboardClickListener2 implements View.OnClickListener {
    public final LegacyBookAppointmentActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
    }

    public HideKeyboardClickListener2(LegacyBookAppointmentActivity legacyBookAppointmentActivity) {
        this.activity = legacyBookAppointmentActivity;
    }
}
