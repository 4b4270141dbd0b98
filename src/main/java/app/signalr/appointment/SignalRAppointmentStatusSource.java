/*
 * Exposes a stream of appointment status messages; AppointmentStatusNotifier receives one at
 * construction.
 */
package app.signalr.appointment;

import com.syrolio.webservice.entities.DcaSignalRContent;

import io.reactivex.Observable;

public interface SignalRAppointmentStatusSource {

    Observable<DcaSignalRContent> getSignalRAppointmentStatusObservable();
}
