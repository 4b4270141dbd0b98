/*
 * Observer that stores the loaded list on the reschedule fragment as its available doctors,
 * replacing any earlier list. Error handling is left to the SingleViewObserver base, which is
 * built with the given view.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class TimeSlotsCallback extends SingleViewObserver {

    private final RescheduleAppointmentFragment fragment;

    public TimeSlotsCallback(RescheduleAppointmentFragment fragment, ErrorHandlingView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override public void onValue(Object object) {
        fragment.availableDoctors = (List) object;
    }
}
