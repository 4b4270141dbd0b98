/*
 * On a chosen slot, scrolls the slot pager toward that slot's start date, then hands the listener
 * a Single of the one slot marked as being rescheduled.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointmentSlot;

import app.booking.slots.BookingView;
import app.ui.adapters.SlotAdapter;

import io.reactivex.Observable;

public final class ScrollToSlotConsumer implements io.reactivex.functions.Consumer {
    public final DcaBookStepOneView view;

    public ScrollToSlotConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object __) {
        final DcaAppointmentSlot selectedSlot = (DcaAppointmentSlot) __;
        final DcaBookStepOneView view = this.view;
        final SlotPagerView pager = view.slotsRecyclerView;
        final String startDate = selectedSlot.getStartDateWithoutTimezone();
        final SlotAdapter adapter = (SlotAdapter) pager.recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() != 0) {
            int position = adapter.indexOfStartDate(startDate);
            // Positions from 2 up are shifted by one, then clamped to the last index: with 5
            // items, index 1 stays 1, index 2 becomes 3, and index 4 becomes 5 and is clamped to
            // 4.
            if (position >= 2) {
                position++;
            }
            final int lastPosition = adapter.getItemCount() - 1;
            pager.recyclerView.smoothScrollToPosition(position > lastPosition ? lastPosition : position);
        }
        final BookingView listener = view.listener;
        if (listener != null)
            listener.loadSlots(Observable.fromIterable(view.slotsLoader.items)
                    .filter(DcaAppointmentSlot::isBeingRescheduled)
                    .singleOrError().subscribeOn(view.slotsLoader.schedulers.getIoScheduler())
                    .observeOn(view.slotsLoader.schedulers.getMainScheduler())
            );
    }
}
