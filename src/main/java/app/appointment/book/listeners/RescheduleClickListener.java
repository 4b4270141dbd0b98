package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

/**
 * Tapping the reschedule screen outside a field hides the keyboard; the clicked view is not used.
 */
public final class RescheduleClickListener implements View.OnClickListener {
    public final RescheduleAppointmentFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.hideKeyboard();
    }

    public RescheduleClickListener(RescheduleAppointmentFragment rescheduleAppointmentFragment) {
        this.fragment = rescheduleAppointmentFragment;
    }
}
