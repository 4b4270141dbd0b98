package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

/**
 * Tapping the step two screen outside a field hides the keyboard.
 */
public final class StepTwoRefreshClickListener implements View.OnClickListener {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoRefreshClickListener(final BookAppointmentStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.hideKeyboard();
    }
}
