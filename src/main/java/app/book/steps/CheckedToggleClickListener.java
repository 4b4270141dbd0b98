/*
 * Click handler that copies the follow-up tick button's checked state onto the appointments button
 * and reports it to the step-two fragment.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;

public final class CheckedToggleClickListener implements View.OnClickListener {
    public final DcaBookStepTwoView view;

    @Override
    public final void onClick(View clickedView) {
        DcaBookStepTwoView stepView = view;
        // The state is read after the click, so enabled, selected and onFollowUpChecked all get
        // the same boolean; listener must be a BookAppointmentStepTwoFragment or the cast throws
        // ClassCastException.
        if (stepView.followUpTickButton.isChecked()) {
            stepView.appointmentsButton.setEnabled(true);
            stepView.appointmentsButton.setSelected(true);
            ((BookAppointmentStepTwoFragment) stepView.listener).onFollowUpChecked(true);
        } else {
            stepView.appointmentsButton.setEnabled(false);
            stepView.appointmentsButton.setSelected(false);
            ((BookAppointmentStepTwoFragment) stepView.listener).onFollowUpChecked(false);
        }
    }

    public CheckedToggleClickListener(DcaBookStepTwoView view) {
        this.view = view;
    }
}
