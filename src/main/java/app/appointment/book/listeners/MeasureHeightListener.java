/*
 * One-shot global layout listener that copies the tick animation's measured height into the
 * fragment once a layout pass has run.
 */
package app.appointment.book.listeners;

import android.view.ViewTreeObserver;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;

public class MeasureHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BookAppointmentConfirmationFragment fragment;

    public MeasureHeightListener(final BookAppointmentConfirmationFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onGlobalLayout() {
        // A measured height is only meaningful after layout, which is why it is read here rather
        // than when the listener is registered.
        fragment.tickAnimationHeight = fragment.tickAnimation.getMeasuredHeight();

        // Unregisters itself after the first callback, so later layout passes neither run this
        // again nor overwrite the stored height.
        fragment.tickAnimation.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}
