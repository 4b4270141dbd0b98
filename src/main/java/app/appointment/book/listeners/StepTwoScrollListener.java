/*
 * On each scroll of the step-two screen, passes the scroll view's vertical offset in pixels to the
 * step indicator, so the header is updated for the current position.
 */
package app.appointment.book.listeners;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;

public final class StepTwoScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BookAppointmentStepTwoFragment fragment;

    @Override
    public final void onScrollChanged() {
        BookAppointmentStepTwoFragment fragment = this.fragment;
        int scrollY = fragment.scrollView.getScrollY();
        fragment.stepIndicator.updateHeader(scrollY);
    }

    public StepTwoScrollListener(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }
}
