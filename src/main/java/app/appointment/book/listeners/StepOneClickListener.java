/*
 * Tells the step one fragment's FollowUpActions listener that the follow-up was cleared. When no
 * listener is set, the click does nothing.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;

public final class StepOneClickListener implements View.OnClickListener {
    public final BookAppointmentStepOneFragment fragment;

    public StepOneClickListener(final BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The listener is read at click time, so one assigned after this object was created still
        // receives the call.
        final FollowUpActions actions = fragment.listener;

        if (actions != null) {
            actions.onFollowUpCleared();
        }
    }
}
