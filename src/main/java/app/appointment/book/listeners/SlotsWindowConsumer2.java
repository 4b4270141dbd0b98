package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;

import app.functional.ValueConsumer;

/**
 * Stores each received value as the step one fragment's slots window, replacing any earlier one.
 */
public final class SlotsWindowConsumer2 implements ValueConsumer {
    public final BookAppointmentStepOneFragment fragment;

    public SlotsWindowConsumer2(final BookAppointmentStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object value) {
        // A value of another type throws ClassCastException, while null passes the cast and clears
        // the window.
        this.fragment.slotsWindow = (DcaAppointmentSlotsWindow) value;
    }
}
