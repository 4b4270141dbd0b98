/*
 * LiveData observer for step three's loading flag. True shows the fragment's loader, and false
 * releases the loader dialog.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeVisibilityObserver implements androidx.lifecycle.Observer {

    private final BookAppointmentStepThreeFragment fragment;

    public StepThreeVisibilityObserver(BookAppointmentStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object visible) {
        BookAppointmentStepThreeFragment fragment = this.fragment;
        // Null is not an allowed value here, because unboxing it throws NullPointerException.
        if ((Boolean) visible) {
            fragment.showLoader();
        } else {
            fragment.loader.releaseDialog();
        }
    }
}
