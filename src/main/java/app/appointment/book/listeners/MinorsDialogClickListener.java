/*
 * Opens the booking-for-minors dialog from a step-two section. The outer step-two fragment is set
 * as its target with request code 150, so that fragment receives the dialog's result.
 */
package app.appointment.book.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment.StepTwoObserver;

import app.dialog.BookingForMinorsDialog;

public final class MinorsDialogClickListener implements View.OnClickListener {
    public final StepTwoObserver section;

    @Override
    public final void onClick(View view) {
        StepTwoObserver section = this.section;
        // requireFragmentManager throws if the fragment is not attached, so the click must happen
        // while the fragment is in place.
        FragmentManager manager = section.this$0.requireFragmentManager();
        BookAppointmentStepTwoFragment fragment = section.this$0;
        BookingForMinorsDialog dialog = new BookingForMinorsDialog();
        dialog.setTargetFragment(fragment, 150);
        dialog.show(manager, "DcaBookingForMinorsDial");
    }

    public MinorsDialogClickListener(StepTwoObserver stepTwoObserver) {
        this.section = stepTwoObserver;
    }
}
