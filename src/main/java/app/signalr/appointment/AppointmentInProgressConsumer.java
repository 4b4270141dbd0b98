/*
 * Turns each in-progress appointment into a DcaSignalRContent and hands it to
 * AppointmentStatusNotifier.handleSignalRMessage, so it goes through the same dispatch as a
 * message from the hub. The notifier is fixed at construction and never replaced.
 */
package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaSignalRContent;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentInProgressConsumer<T>
        implements io.reactivex.functions.Consumer<DcaAppointment> {

    @Override
    public void accept(DcaAppointment it) {
        AppointmentStatusNotifier appointmentStatusNotifier = this.manager;
        DcaSignalRContent dcaSignalRContent =
        DcaSignalRContent.createMessageFromAppointmentInProgress(it);
        Intrinsics.checkExpressionValueIsNotNull(dcaSignalRContent, "DcaSignalRContent.create…ntInProgress(appointment)");

        appointmentStatusNotifier.handleSignalRMessage(dcaSignalRContent);

    }

    public final AppointmentStatusNotifier manager;

    public AppointmentInProgressConsumer(AppointmentStatusNotifier manager) {
        this.manager = manager;
    }

}
