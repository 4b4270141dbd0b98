package app.core.event;

import app.appointment.detail.AppointmentDefaults;
import app.signalr2.Payload;

/**
 * The empty hub result that resets the in-progress stream (AppointmentStatusNotifier sends
 * AppointmentDefaults.doctorSelectionSubject): no appointment and no doctor. Subscribers skip it.
 */
public final class EmptyPayload {
    public static final Payload<?> INSTANCE = AppointmentDefaults.doctorSelectionSubject;

    private EmptyPayload() {
    }
}
