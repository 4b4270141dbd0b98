/*
 * Creates a new speed-test task on the connection activity, keeps it in speedTestTask and runs it
 * against the activity's speedTestUrl. ConnectionCircleRunnable posts this 800 ms after the pulse
 * starts.
 */
package app.waitingroom;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;

public final class ConnectionTaskStarter implements Runnable {
	public final WaitingRoomConnectionActivity activity;

	@Override
	public final void run() {
		WaitingRoomConnectionActivity waitingRoomConnectionActivity = activity;
		waitingRoomConnectionActivity.speedTestTask = waitingRoomConnectionActivity.new SpeedTestTask(null);
		waitingRoomConnectionActivity.speedTestTask.execute(new String[]{waitingRoomConnectionActivity.speedTestUrl});
	}

	public ConnectionTaskStarter(WaitingRoomConnectionActivity waitingRoomConnectionActivity) {
		this.activity = waitingRoomConnectionActivity;
	}
}
