/*
 * A tap on step three's secondary button tells the flow listener that the follow-up was cleared.
 * The listener is read at click time, and a null listener makes the tap do nothing.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeSecondaryClickListener implements View.OnClickListener {
    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onClick(View view) {
        FollowUpActions flowListener = this.fragment.listener;
        if (flowListener != null) {
            flowListener.onFollowUpCleared();
        }
    }

    public StepThreeSecondaryClickListener(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
