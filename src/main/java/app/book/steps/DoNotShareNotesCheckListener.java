/*
 * Checked-change handler that copies the new checked state into the step-two fragment's booking as
 * its do-not-share-notes-with-GP flag; the view's listener must be a
 * BookAppointmentStepTwoFragment for the cast to succeed.
 */
package app.book.steps;

import android.widget.CompoundButton;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;

public final class DoNotShareNotesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DcaBookStepTwoView view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((BookAppointmentStepTwoFragment) view.listener).bookAppointment.setDoNotShareNotesWithGp(isChecked);
    }

    public DoNotShareNotesCheckListener(DcaBookStepTwoView view) {
        this.view = view;
    }
}
