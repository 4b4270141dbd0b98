package app.waitingroom;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

/**
 * Forwards each emitted appointment and doctor pair to onAppointmentStarted on the waiting room
 * activity.
 */
public class AppointmentStartedObserver extends SingleViewObserver {
	public final WaitingRoomActivity activity;

	@Override
	public void onValue(Object obj) {
		v.j.k.c cVar = (v.j.k.c) obj;
		this.activity.onAppointmentStarted(cVar);
	}

	public AppointmentStartedObserver(WaitingRoomActivity waitingRoomActivity, ErrorHandlingView errorHandlingView) {
		super(errorHandlingView);
		this.activity = waitingRoomActivity;
	}
}
