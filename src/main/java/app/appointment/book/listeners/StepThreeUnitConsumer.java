/*
 * On any value, shows the fragment's loader and books the view model's follow-up appointment
 * through the payment service; BookingResultCallback then releases the loader dialog and reports
 * the outcome.
 */
package app.appointment.book.listeners;

import app.functional.ValueConsumer;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeUnitConsumer implements ValueConsumer {

    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void accept(Object p1) {
        fragment.showLoader();
        fragment.paymentService.bookFollowUp(fragment.viewModel.getFollowUpAppointment(), new BookingResultCallback(this.fragment));
    }

    public StepThreeUnitConsumer(BookAppointmentStepThreeFragment fragment) {
        this.fragment = fragment;
    }

}
