/*
 * Stores each emitted slots window on the reschedule fragment, replacing the previous one. The
 * cast is unchecked, so any other object type throws ClassCastException.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;

import app.functional.ValueConsumer;

public final class SlotsWindowConsumer implements ValueConsumer {
    public final RescheduleAppointmentFragment fragment;

    @Override
    public final void accept(Object obj) {
        this.fragment.slotsWindow = (DcaAppointmentSlotsWindow) obj;
    }

    public SlotsWindowConsumer(RescheduleAppointmentFragment rescheduleAppointmentFragment) {
        this.fragment = rescheduleAppointmentFragment;
    }
}
