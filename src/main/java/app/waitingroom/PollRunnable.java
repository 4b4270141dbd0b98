/*
 * Polls the appointment status on the waiting room's handler; onResume posts it and onPause
 * removes it.
 */
package app.waitingroom;

public final class PollRunnable implements Runnable {
	public final WaitingRoomActivity activity;

	// Re-checks the appointment status every minute
	@Override
	public final void run() {
		try {
			this.activity.checkAppointmentStatus();
		} finally {
			// The finally block reposts even when the check throws, so polling continues until
			// onPause removes the callback.
			this.activity.handler.postDelayed(this.activity.pollRunnable, 60000);
		}
	}

	public PollRunnable(WaitingRoomActivity waitingRoomActivity) {
		this.activity = waitingRoomActivity;
	}
}
