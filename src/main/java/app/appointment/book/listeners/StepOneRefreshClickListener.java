package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;

/**
 * Tapping the step one screen outside a field hides the keyboard.
 */
public final class StepOneRefreshClickListener implements View.OnClickListener {
    public final BookAppointmentStepOneFragment fragment;

    public StepOneRefreshClickListener(final BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.hideKeyboard();
    }
}
