/*
 * Click handler held by a step-two observer section. A tap submits the follow-up notes through the
 * outer step-two fragment, reached via the observer's this$0 reference.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment.StepTwoObserver;

public final class StepTwoSectionClickListener implements View.OnClickListener {
    public final StepTwoObserver section;

    @Override
    public final void onClick(View view) {
        BookAppointmentStepTwoFragment fragment = this.section.this$0;
        fragment.submitFollowUpNotes();
    }

    public StepTwoSectionClickListener(StepTwoObserver stepTwoObserver) {
        this.section = stepTwoObserver;
    }
}
