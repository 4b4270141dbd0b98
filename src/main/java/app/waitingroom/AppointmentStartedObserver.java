/*
 * Receives one appointment and doctor pair from a reactive source and hands it to the waiting
 * room's onAppointmentStarted; the error-handling view is passed on to the superclass.
 */
package app.waitingroom;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AppointmentStartedObserver extends SingleViewObserver {
	public final WaitingRoomActivity activity;

	@Override
	public void onValue(Object obj) {
		androidx.core.util.Pair cVar = (androidx.core.util.Pair) obj;
		this.activity.onAppointmentStarted(cVar);
	}

	public AppointmentStartedObserver(WaitingRoomActivity waitingRoomActivity, ErrorHandlingView errorHandlingView) {
		super(errorHandlingView);
		this.activity = waitingRoomActivity;
	}
}
