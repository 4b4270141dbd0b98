/*
 * Counts down to the appointment, writing the time left as mm:ss into the activity's countdown
 * text on each tick, and starts the status text animation when the count reaches zero.
 */
package app.waitingroom;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class AppointmentCountdownTimer extends CountDownTimer {
	public final WaitingRoomActivity activity;

	@Override
	public void onFinish() {
		activity.animateStatusText();
	}

	@Override
	public void onTick(long j) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(j);
		// Seconds left after whole minutes are removed: for 125000 ms, toSeconds gives 125 and two
		// minutes give 120, so 5 remains and the text reads 02:05.
		long seconds = TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j));
		this.activity.countdownText.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}));
	}

	public AppointmentCountdownTimer(WaitingRoomActivity waitingRoomActivity, long j, long j2) {
		super(j, j2);
		this.activity = waitingRoomActivity;
	}
}
