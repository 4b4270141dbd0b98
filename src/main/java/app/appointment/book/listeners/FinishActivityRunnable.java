/*
 * Closes the step one screen by finishing its activity and replacing the exit animation with a
 * slide-down over a stationary screen.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.perkbox.medical.R;

public final class FinishActivityRunnable implements Runnable {
    public final BookAppointmentStepOneFragment fragment;

    public FinishActivityRunnable(final BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final BookAppointmentStepOneFragment $this$apply = fragment;

        $this$apply.getActivity()
               .finish();

        // Called right after finish so the override applies to this exit. Both calls need the
        // fragment to still be attached, because getActivity returns null once it is detached.
        $this$apply.getActivity()
               .overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
