/*
 * Scroll listener for booking step one. On every scroll change, it passes the scroll view's
 * current vertical offset to the step indicator, whose header updates from that value.
 */
package app.appointment.book.listeners;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;

public final class StepOneScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final BookAppointmentStepOneFragment fragment;

    public StepOneScrollListener(BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        BookAppointmentStepOneFragment fragment = this.fragment;
        int scrollY = fragment.scrollView.getScrollY();
        fragment.stepIndicatorView.updateHeader(scrollY);
    }
}
