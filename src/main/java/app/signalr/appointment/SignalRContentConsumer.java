package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaSignalRContent;

import a0.m.c.Intrinsics;

/**
 * Forwards each hub message straight to handleSignalRMessage on the calling thread.
 */
public final class SignalRContentConsumer<T> implements y.b.y.Consumer<DcaSignalRContent> {
    public final AppointmentStatusNotifier manager;

    @Override
    public void accept(DcaSignalRContent dcaSignalRContent) {
        AppointmentStatusNotifier appointmentStatusNotifier = this.manager;
        Intrinsics.d(dcaSignalRContent, "it");
        appointmentStatusNotifier.handleSignalRMessage(dcaSignalRContent);
    }

    public SignalRContentConsumer(AppointmentStatusNotifier manager) {
        this.manager = manager;
    }

}
