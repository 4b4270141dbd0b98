/*
 * Selects a slot: it stores the slot id as the view's selected date millis, presets the date
 * picker from the slot's ISO time, shows that value formatted through the listener, and refreshes
 * the slots.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;

import app.booking.slots.BookingView;
import app.booking2.DateUtils;

public final class SlotClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;
    public final long slotId;
    public final String slotTime;

    public SlotClickListener(final DcaBookStepOneView view, final long slotId, final String slotTime) {
        this.view = view;
        this.slotId = slotId;
        this.slotTime = slotTime;
    }

    @Override
    public final void onClick(final View __) {
        final DcaBookStepOneView view = this.view;

        final long slotId = this.slotId;
        final String slotTime = this.slotTime;
        final BookingView listener = view.listener;

        view.selectedDateMillis = slotId;
        view.datePicker.setPreselectedValue(DateUtils.parseIsoDateTimeZ(slotTime));
        final BookingView currentListener = view.listener;
        if (currentListener != null) currentListener.showError(DateUtils.formatIsoDateTime(view.selectedDateMillis));
        // refreshSlots runs last so it sees the new selectedDateMillis and picker value.
        view.refreshSlots();
    }
}
