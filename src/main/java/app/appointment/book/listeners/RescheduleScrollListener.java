/*
 * Scroll observer for the reschedule screen. On every scroll change in the view tree, it reads the
 * horizontal and vertical offsets of the fragment's scroll view and changes no state.
 */
package app.appointment.book.listeners;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

public final class RescheduleScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RescheduleAppointmentFragment fragment;

    @Override
    public final void onScrollChanged() {
        RescheduleAppointmentFragment fragment = this.fragment;
        fragment.scrollView.getScrollX();
        fragment.scrollView.getScrollY();
    }

    public RescheduleScrollListener(RescheduleAppointmentFragment rescheduleAppointmentFragment) {
        this.fragment = rescheduleAppointmentFragment;
    }
}
