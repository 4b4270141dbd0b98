package app.getstarted;

import android.view.View;

import com.syrolio.fragments.getstarted.GetStartedFragment;

/**
 * Hands the fragment's bookable-patient source to its booking loader. The second argument is
 * always false here.
 */
public final class BookAppointmentClickListener implements View.OnClickListener {
    public final GetStartedFragment fragment;

    public BookAppointmentClickListener(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GetStartedFragment getStartedFragment = fragment;
        getStartedFragment.bookingLoader.load(getStartedFragment.bookablePatientSource, false);
    }
}
