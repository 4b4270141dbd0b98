package app.appointment.book.listeners;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.views.DcaScrollView;

public final class ConfirmationScrollFadeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BookAppointmentConfirmationFragment fragment;
    public final DcaScrollView scrollView;

    @Override
    public final void onScrollChanged() {
        BookAppointmentConfirmationFragment fragment = this.fragment;
        ScrollView scrollView = this.scrollView;
        // Fades the tick animation out as the content scrolls up.
        float alpha = 1.0F - (float) scrollView.getScrollY() / fragment.tickAnimationHeight;
        // Past tickAnimationHeight alpha would be negative, so it is not set; the tick keeps the last
        // alpha set, which can be above zero after a fast scroll.
        if (alpha >= 0.0F) {
            fragment.tickAnimation.setAlpha(alpha);
        }
    }

    public ConfirmationScrollFadeListener(BookAppointmentConfirmationFragment bookAppointmentConfirmationFragment, DcaScrollView dcaScrollView) {
        this.fragment = bookAppointmentConfirmationFragment;
        this.scrollView = dcaScrollView;
    }
}
