/*
 * Runnable that, when run, scrolls the step-one fragment's scroll view all the way to its bottom
 * using fullScroll with FOCUS_DOWN.
 */
package app.appointment.book.listeners;

import android.view.View;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;

public final class ScrollToBottomRunnable2 implements Runnable {

    private final BookAppointmentStepOneFragment fragment;

    public ScrollToBottomRunnable2(BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
