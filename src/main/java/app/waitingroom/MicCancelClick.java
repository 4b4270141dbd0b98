/*
 * Finishes the microphone test screen. If its dialog is showing, recording is stopped and the
 * dialog dismissed first.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;

public final class MicCancelClick implements View.OnClickListener {
	public final WaitingRoomMicActivity activity;

	@Override
	public final void onClick(View view) {
		WaitingRoomMicActivity waitingRoomMicActivity = this.activity;
		Dialog dialog = waitingRoomMicActivity.dialog;
		// Recording is stopped only on this path; with no dialog showing, the activity just
		// finishes.
		if (dialog != null && dialog.isShowing()) {
			waitingRoomMicActivity.stopRecording();
			waitingRoomMicActivity.dialog.dismiss();
		}
		waitingRoomMicActivity.finish();
	}

	public MicCancelClick(WaitingRoomMicActivity waitingRoomMicActivity) {
		this.activity = waitingRoomMicActivity;
	}
}
