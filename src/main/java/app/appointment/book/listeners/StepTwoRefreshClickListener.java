package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

/**
 * Tapping re-runs step two's refresh.
 */
public final class StepTwoRefreshClickListener implements View.OnClickListener {
    public final BookAppointmentStepTwoFragment fragment;

    public StepTwoRefreshClickListener(final BookAppointmentStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.refresh();
    }
}
