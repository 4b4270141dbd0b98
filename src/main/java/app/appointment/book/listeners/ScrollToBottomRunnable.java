/*
 * Scrolls the reschedule fragment's scroll view to the end of its content. fullScroll uses the
 * content size at the moment run is called, so content laid out afterwards is not reached.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

public final class ScrollToBottomRunnable implements Runnable {
    public final RescheduleAppointmentFragment fragment;

    @Override
    public final void run() {
        // View.FOCUS_DOWN
        this.fragment.scrollView.fullScroll(130);
    }

    public ScrollToBottomRunnable(RescheduleAppointmentFragment rescheduleAppointmentFragment) {
        this.fragment = rescheduleAppointmentFragment;
    }
}
