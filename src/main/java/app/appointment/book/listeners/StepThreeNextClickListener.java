package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

/**
 * Forwards the step three next button click to the fragment; the clicked view itself is not used.
 */
public final class StepThreeNextClickListener implements View.OnClickListener {
    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.onNextClicked();
    }

    public StepThreeNextClickListener(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
