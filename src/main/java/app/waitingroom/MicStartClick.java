/*
 * Calls the microphone screen's showEndDialog when the bound view is clicked; the clicked view
 * itself is not used.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;

public final class MicStartClick implements View.OnClickListener {
	public final WaitingRoomMicActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.showEndDialog();
	}

	public MicStartClick(WaitingRoomMicActivity waitingRoomMicActivity) {
		this.activity = waitingRoomMicActivity;
	}
}
