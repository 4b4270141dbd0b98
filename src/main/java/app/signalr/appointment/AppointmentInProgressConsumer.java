package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaSignalRContent;

import a0.m.c.Intrinsics;

/**
 * Wraps an in-progress appointment as a hub message so it goes through the same type dispatch as
 * server messages.
 */
public final class AppointmentInProgressConsumer<T>
        implements y.b.y.Consumer<DcaAppointment> {

    @Override
    public void accept(DcaAppointment it) {
        AppointmentStatusNotifier appointmentStatusNotifier = this.manager;
        DcaSignalRContent dcaSignalRContent =
        DcaSignalRContent.createMessageFromAppointmentInProgress(it);
        Intrinsics.d(dcaSignalRContent, "DcaSignalRContent.create…ntInProgress(appointment)");

        appointmentStatusNotifier.handleSignalRMessage(dcaSignalRContent);

    }

    public final AppointmentStatusNotifier manager;

    public AppointmentInProgressConsumer(AppointmentStatusNotifier manager) {
        this.manager = manager;
    }

}
