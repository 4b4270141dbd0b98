/*
 * Forwards each received status message to AppointmentStatusNotifier.handleSignalRMessage, failing
 * on a null message before it gets there. It holds no state besides the notifier given at
 * construction.
 */
package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaSignalRContent;

import kotlin.jvm.internal.Intrinsics;

public final class SignalRContentConsumer<T> implements io.reactivex.functions.Consumer<DcaSignalRContent> {
    public final AppointmentStatusNotifier manager;

    @Override
    public void accept(DcaSignalRContent dcaSignalRContent) {
        AppointmentStatusNotifier appointmentStatusNotifier = this.manager;
        Intrinsics.checkExpressionValueIsNotNull(dcaSignalRContent, "it");
        appointmentStatusNotifier.handleSignalRMessage(dcaSignalRContent);
    }

    public SignalRContentConsumer(AppointmentStatusNotifier manager) {
        this.manager = manager;
    }

}
