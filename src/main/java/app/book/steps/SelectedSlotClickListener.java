/*
 * When tapped, forwards the count stored in the select-doctor button's tag to the listener.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;

import app.booking.slots.BookingView;

public final class SelectedSlotClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    public SelectedSlotClickListener(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View __) {
        final DcaBookStepOneView view = this.view;
        // A missing tag gives -1; a tag that is not an Integer makes the cast throw
        // ClassCastException.
        final int selectableCount = view.selectDoctorButton.getTag() != null
                ? (int) view.selectDoctorButton.getTag()
                : -1;
        final BookingView listener = view.listener;
        if (listener != null) listener.showSlotCount(selectableCount);
    }
}
