/*
 * Opens the camera test again from the failed-tests layout, reaching the activity through the
 * broadcast receiver that bound this listener.
 */
package app.waitingroom;

import android.view.View;

public final class RunTestAgainClick implements View.OnClickListener {
	public final WaitingRoomActivity.TestResultReceiver receiver;

	@Override
	public final void onClick(View view) {
		WaitingRoomActivity activity = receiver.getActivity();
		int defaultInt = WaitingRoomActivity.DEFAULT_INT;
		activity.openCameraTest();
	}

	public RunTestAgainClick(WaitingRoomActivity.TestResultReceiver testResultReceiver) {
		this.receiver = testResultReceiver;
	}
}
