package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

/**
 * Forwards the reschedule button click to the fragment; the clicked view itself is not used.
 */
public final class RescheduleClickListener implements View.OnClickListener {
    public final RescheduleAppointmentFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.onRescheduleClicked();
    }

    public RescheduleClickListener(RescheduleAppointmentFragment rescheduleAppointmentFragment) {
        this.fragment = rescheduleAppointmentFragment;
    }
}
