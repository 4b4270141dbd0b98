/*
 * Starts payment for the follow-up appointment when the third step's pay action is clicked. The
 * view model is told to show loading first. Its static startPayment helper is then called with the
 * fragment and no explicit value for its optional argument.
 */
package app.appointment.book.listeners;

import android.view.View;

import app.appointment.FollowUpPaymentViewModel;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeNavigateClickListener implements View.OnClickListener {

    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onClick(View view) {
        FollowUpPaymentViewModel viewModel = fragment.viewModel;
        viewModel.showLoading();
        // Kotlin default-argument call: the second argument keeps its default value
        FollowUpPaymentViewModel.startPayment(viewModel, fragment, null, 2);
    }

    public StepThreeNavigateClickListener(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
