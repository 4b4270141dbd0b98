/*
 * Shows the third step's generic error whenever the observed value changes to true. False or null
 * values do nothing, and each true emission shows the error again.
 */
package app.appointment.book.listeners;

import app.lifecycle.NavigationKt;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeBooleanObserver implements androidx.lifecycle.Observer {

    public final BookAppointmentStepThreeFragment fragment;

    @Override
    public final void onChanged(Object p1) {
        if (NavigationKt.isNonNullAndTrue((Boolean) p1)) {
            fragment.showError();
        }
    }

    public StepThreeBooleanObserver(BookAppointmentStepThreeFragment bookAppointmentStepThreeFragment) {
        this.fragment = bookAppointmentStepThreeFragment;
    }
}
