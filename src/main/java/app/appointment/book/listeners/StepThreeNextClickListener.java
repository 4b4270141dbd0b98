package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

/**
 * Tapping the step three screen outside a field hides the keyboard; the clicked view is not used.
 */
public final class StepThreeNextClickListener implements View.OnClickListener {
    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.hideKeyboard();
    }

    public StepThreeNextClickListener(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
