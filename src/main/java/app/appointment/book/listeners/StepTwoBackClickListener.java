/*
 * A tap on step two's back control reports a cleared follow-up to the fragment's current follow-up
 * actions. When none are set, the tap has no effect.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

public final class StepTwoBackClickListener implements View.OnClickListener {
    public final BookAppointmentStepTwoFragment fragment;

    @Override
    public final void onClick(View view) {
        FollowUpActions followUpActions = this.fragment.followUpActions;
        if (followUpActions != null) {
            followUpActions.onFollowUpCleared();
        }
    }

    public StepTwoBackClickListener(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }
}
