/*
 * Scroll listener for booking step three. On every scroll change, it forwards the scroll view's
 * vertical offset to the header view, so the header follows how far the page has moved.
 */
package app.appointment.book.listeners;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.appointment.book.BookAppointmentStepThreeFragment;

public final class StepThreeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    private final BookAppointmentStepThreeFragment fragment;

    public StepThreeScrollListener(BookAppointmentStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        BookAppointmentStepThreeFragment fragment = this.fragment;
        fragment.headerView.updateHeader(fragment.scrollView.getScrollY());
    }
}
