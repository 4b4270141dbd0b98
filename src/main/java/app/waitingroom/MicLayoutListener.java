/*
 * Waits for the first layout pass of the microphone screen's container and stores its measured
 * size as bitmapWidth and bitmapHeight. If microphone permission was granted, it then creates the
 * wave bitmap and starts the audio record task.
 */
package app.waitingroom;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;

public class MicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final WaitingRoomMicActivity activity;
	public final FrameLayout layout;

	@Override
	public void onGlobalLayout() {
		this.activity.bitmapWidth = this.layout.getMeasuredWidth();
		this.activity.bitmapHeight = this.layout.getMeasuredHeight();
		if (this.activity.micPermissionGranted) {
			WaitingRoomMicActivity waitingRoomMicActivity = this.activity;
			// The bitmap and the isRecording flag are set before execute, so both are in place
			// when the task starts.
			waitingRoomMicActivity.createWaveBitmap(waitingRoomMicActivity.bitmapWidth, this.activity.bitmapHeight);
			waitingRoomMicActivity = this.activity;
			waitingRoomMicActivity.isRecording = true;
			waitingRoomMicActivity.recordTask = waitingRoomMicActivity.new AudioRecordTask();
			this.activity.recordTask.execute(new Void[0]);
		}
		// Removed after the first pass whether or not recording started, so no later layout starts
		// another record task.
		this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	public MicLayoutListener(WaitingRoomMicActivity waitingRoomMicActivity, FrameLayout frameLayout) {
		this.activity = waitingRoomMicActivity;
		this.layout = frameLayout;
	}
}
