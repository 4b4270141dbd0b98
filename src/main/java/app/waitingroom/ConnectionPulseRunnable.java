/*
 * Animates the connection view as a repeating pulse. The activity's retryCounter serves as the
 * step index, and this runnable advances it on each run.
 */
package app.waitingroom;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;

public class ConnectionPulseRunnable implements Runnable {
	public final WaitingRoomConnectionActivity activity;
	public final int stepHeight;
	public final int minHeight;

	// Grows the pulse over five steps, fading it out, then starts over
	@Override
	public void run() {
		// For counter values 0 to 4, the height is minHeight plus 0 to 4 steps and alpha falls
		// from 1.0 to 0.2; a 96 px step and a counter of 3 give minHeight + 288 at alpha 0.4.
		int stepOffset = this.stepHeight * this.activity.retryCounter;
		int i = this.minHeight;
		this.activity.connView.setAlpha(1.0f - (((float) this.activity.retryCounter) * 0.2f));
		this.activity.connView.setTargetHeight(stepOffset + i);
		this.activity.connView.invalidate();
		if (this.activity.retryCounter == 4) {
			WaitingRoomConnectionActivity waitingRoomConnectionActivity = this.activity;
			int i2 = WaitingRoomConnectionActivity.zeroValue;
			waitingRoomConnectionActivity.retryCounter = 0;
		} else {
			WaitingRoomConnectionActivity waitingRoomConnectionActivity2 = this.activity;
			waitingRoomConnectionActivity2.retryCounter++;
		}
		// Reposts itself every 200 ms, so the loop runs until its callbacks are removed from the
		// handler.
		this.activity.handler.postDelayed(this, 200);
	}

	public ConnectionPulseRunnable(WaitingRoomConnectionActivity waitingRoomConnectionActivity, int i, int i2) {
		this.activity = waitingRoomConnectionActivity;
		this.stepHeight = i;
		this.minHeight = i2;
	}
}
