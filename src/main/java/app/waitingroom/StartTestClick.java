/*
 * Opens the camera test screen from the waiting room when the bound view is clicked.
 */
package app.waitingroom;

import android.view.View;

public final class StartTestClick implements View.OnClickListener {
	public final WaitingRoomActivity activity;

	@Override
	public final void onClick(View view) {
		this.activity.openCameraTest();
	}

	public StartTestClick(WaitingRoomActivity waitingRoomActivity) {
		this.activity = waitingRoomActivity;
	}
}
