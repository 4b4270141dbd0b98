/*
 * Opens the add-card screen for the third booking step when its view is clicked, passing the
 * fragment's activity, the fragment itself and false to the navigation helper.
 */
package app.appointment.book.listeners;

import android.view.View;

import app.lifecycle.NavigationKt;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeActionClickListener implements View.OnClickListener {

    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.openAddCard(fragment.getActivity(), fragment, false);
    }

    public StepThreeActionClickListener(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
